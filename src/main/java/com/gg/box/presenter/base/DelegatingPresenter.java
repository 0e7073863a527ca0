package com.gg.box.presenter.base;

import androidx.fragment.app.FragmentManager;

import com.gg.box.callback.base.BaseCallback;

/**
 * MVP泛型的 P层
 *      直接委托 {@link #view} 的接口内容
 */
class DelegatingPresenter<IModelImp extends BaseCallback> extends BaseActivityPresenter<IModelImp>
        implements BaseCallback {

    /**
     * Every method forwards straight to view, so attachView has to run first or the call throws
     * NullPointerException.
     */
    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void showError(int msgId) {
        view.showError(msgId);
    }

    @Override
    public void showToast(String msg) {
        view.showToast(msg);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void dismissDialog() {
        view.dismissDialog();
    }

    @Override
    public void showDialog() {
        view.showDialog();
    }

    @Override
    public FragmentManager getFragmentManager() {
        return view.getFragmentManager();
    }

}
