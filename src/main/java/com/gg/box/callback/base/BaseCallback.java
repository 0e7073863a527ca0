package com.gg.box.callback.base;

import androidx.fragment.app.FragmentManager;

/**
 * Shared view hooks; getHostFragmentManager gives callers the implementer's fragment manager.
 * showLoadingDialog shows a LoadingDialog, with or without a text, and dismissLoadingDialog
 * dismisses it.
 */
public interface BaseCallback {
    void showLoadFail();

    void showLoadingIndicator();

    void showEmpty();

    void showContent();

    FragmentManager getHostFragmentManager();

    void showLoadingDialog(String msg);

    void showLoadingDialog(int resId);

    void dismissLoadingDialog();

    void showLoadingDialog();
}
