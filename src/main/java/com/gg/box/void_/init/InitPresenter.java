package com.gg.box.void_.init;

import com.gg.box.callback.app.AppCallbackImpl;
import com.gg.box.presenter.base.TitleBarPresenter;

/**
 * Title-bar presenter bound to AppCallbackImpl. Its onLoadData only defers to the parent.
 */
public class InitPresenter extends TitleBarPresenter<AppCallbackImpl> {

    @Override
    public void onLoadData() {
        super.onLoadData();
    }

}
