package com.gg.box.callback.base;

import androidx.fragment.app.FragmentManager;

/**
 * Shared view hooks; getHostFragmentManager gives callers the implementer's fragment manager.
 * showToast shows its text in a LoadingDialog, startPageActivity dismisses it and
 * showDefaultDialog shows one without text.
 */
public interface BaseCallback {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showContent();

    FragmentManager getHostFragmentManager();

    void showToast(String msg);

    void showToastRes(int resId);

    void startPageActivity();

    void showDefaultDialog();
}
