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

    /**
     * Shows the text of resId in the view's loading dialog.
     */
    public void showLoading(int resId) {
        view.showToastRes(resId);
    }

    @Override
    public void showToast(String msg) {
        view.showToast(msg);
    }

    @Override
    public void showToastRes(int resId) {
        view.showToastRes(resId);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showEmpty() {
        view.showEmpty();
    }

    @Override
    public void showContent() {
        view.showContent();
    }

    @Override
    public void startPageActivity() {
        view.startPageActivity();
    }

    @Override
    public void showDefaultDialog() {
        view.showDefaultDialog();
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return view.getHostFragmentManager();
    }

}
