/*
 * Implements BaseCallback by forwarding each method unchanged to the attached view, so the
 * presenter itself can be handed to code that expects a BaseCallback. Every method dereferences
 * view, so attachView must have run first. The class is package-private, so it is visible only to
 * the presenters in this package.
 */
package com.gg.box.presenter.base;

import androidx.fragment.app.FragmentManager;

import com.gg.box.callback.base.BaseCallback;

/**
 * MVP泛型的 P层
 *      直接委托 {@link #view} 的接口内容
 */
class DelegatingPresenter<IModelImp extends BaseCallback> extends BaseActivityPresenter<IModelImp>
        implements BaseCallback {

    @Override
    public void showLoadFail() {
        view.showLoadFail();
    }

    @Override
    public void showLoadingDialog(String msg) {
        view.showLoadingDialog(msg);
    }

    @Override
    public void showLoadingDialog(int resId) {
        view.showLoadingDialog(resId);
    }

    @Override
    public void showLoadingIndicator() {
        view.showLoadingIndicator();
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
    public void dismissLoadingDialog() {
        view.dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        view.showLoadingDialog();
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return view.getHostFragmentManager();
    }

}
