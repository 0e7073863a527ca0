/*
 * Gives fragments a modal loading dialog and leaves the in-page indicator callbacks empty. Each
 * show call hands a new LoadingDialog to the shared DialogManager, and dismissal asks it to remove
 * dialogs of that class for this activity.
 */
package com.gg.box.case_.fragment;

import com.app.android.lib.dialog2.DialogManager;
import com.gg.box.builder.LoadingDialog;
import com.gg.box.presenter.base.TitleBarPresenter;

/**
 * Shows and hides a LoadingDialog through DialogManager. The showContent and
 * showLoadingIndicator overrides here do nothing, and BaseToolbarFragment overrides them.
 */
abstract class MessageFragment<Presenter extends TitleBarPresenter> extends HandlerFragment<Presenter> {
    @Override
    public void showContent() {
    }

    @Override
    public void showLoadingDialog(String text) {
        // Uses the activity saved in onAttach, which is null before attachment.
        DialogManager.getInstance().show(new LoadingDialog(activity).setMessage(text));
    }

    @Override
    public void showLoadingDialog(int resId) {
        showLoadingDialog(this.getString(resId));
    }

    @Override
    public void dismissLoadingDialog() {
        DialogManager.getInstance().dismissByClass(activity, LoadingDialog.class);
    }

    @Override
    public void showLoadingIndicator() {
    }


    @Override
    public void showLoadingDialog() {
        DialogManager.getInstance().show(new LoadingDialog(activity));
    }
}
