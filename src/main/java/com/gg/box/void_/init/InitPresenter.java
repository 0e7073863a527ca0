/*
 * Holds no state and makes no requests; its override only calls the parent, so removing it would
 * leave behaviour unchanged.
 */
package com.gg.box.void_.init;

import com.gg.box.callback.app.InitCallback;
import com.gg.box.presenter.base.TitleBarPresenter;

/**
 * Title-bar presenter bound to InitCallback. Its onLoadData only defers to the parent.
 */
public class InitPresenter extends TitleBarPresenter<InitCallback> {

    @Override
    public void onLoadData() {
        super.onLoadData();
    }

}
