/*
 * Adds setters for presenter flags, helpers that post to the shared mHandler, and returns the
 * child fragment manager as the host manager for nested fragments.
 */
package com.gg.box.case_.fragment;

import androidx.fragment.app.FragmentManager;

import com.app.android.lib.byte_ui.HandlerUtils;
import com.gg.box.presenter.base.TitleBarPresenter;

abstract class HandlerFragment<Presenter extends TitleBarPresenter> extends BaseFragment<Presenter> {
    public void setHasLoading(boolean hasLoading) {
        this.presenter.setHasLoading(hasLoading);
    }
    public void setHasTitle(boolean hasTitle) {
        this.presenter.setHasTitle(hasTitle);
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * Posted work runs on the handler's Looper and is dropped if still pending when
     * BaseFragment.onDestroy clears the handler.
     */
    protected void post(Runnable runnable) {
        HandlerUtils.post(mHandler, runnable);
    }

    protected void postDelayed(Runnable runnable, long delay) {
        HandlerUtils.postDelayed(mHandler, runnable, delay);
    }
}
