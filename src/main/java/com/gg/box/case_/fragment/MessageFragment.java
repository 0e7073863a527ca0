package com.gg.box.case_.fragment;

import com.app.android.lib.dialog2.DialogManager;
import com.gg.box.builder.LoadingDialog;
import com.gg.box.presenter.base.TitleBarPresenter;

/**
 * Shows and hides a LoadingDialog through DialogManager. The showContent and hideLoading overrides
 * here do nothing, and BaseToolbarFragment overrides them.
 */
abstract class MessageFragment<Presenter extends TitleBarPresenter> extends HandlerFragment<Presenter> {
    @Override
    public void showContent() {
    }

    @Override
    public void showToast(String text) {
        // The text is shown as the message of a LoadingDialog.
        DialogManager.getInstance().showDialog(new LoadingDialog(activity).setMessage(text));
    }

    @Override
    public void showToastRes(int resId) {
        showToast(this.getString(resId));
    }

    @Override
    public void startPageActivity() {
        // Dismisses any LoadingDialog shown for this activity.
        DialogManager.getInstance().dismissByClass(activity, LoadingDialog.class);
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void showDefaultDialog() {
        DialogManager.getInstance().showDialog(new LoadingDialog(activity));
    }
}
