package com.gg.box.callback.base;

import androidx.fragment.app.FragmentManager;

/**
 * Shared view hooks; obtainFragmentManager gives callers the implementer's fragment manager.
 */
public interface BaseCallback {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void hideEmpty();

    FragmentManager obtainFragmentManager();

    void selectTab(int position);

    void showToast(String msg);
}
