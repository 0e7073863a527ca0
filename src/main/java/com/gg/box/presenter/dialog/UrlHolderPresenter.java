/*
 * Keeps the URL handed to a dialog screen so its view can read it through getUrl after setBundle
 * has run.
 */
package com.gg.box.presenter.dialog;

import android.os.Bundle;

import com.gg.box.callback.ExtendedCallback;
import com.gg.box.presenter.base.TitleBarPresenter;

public class UrlHolderPresenter extends TitleBarPresenter<ExtendedCallback> {

    private String url;

    @Override
    public void setBundle(Bundle data) {
        super.setBundle(data);
        // Null when the bundle has no "url" entry.
        url = mBundle.getString("url");
    }

    public String getUrl() {
        return url;
    }

}
