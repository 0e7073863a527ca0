package com.gg.box.case_.fragment;

import com.gg.box.presenter.base.PagedListPresenter;
import com.gg.gamebox.R;

public abstract class PullRecyclerFragment<Presenter extends PagedListPresenter, T>
        extends LinearRecyclerFragment<Presenter, T> {

    /**
     * BaseToolbarFragment looks this id up inside the layout and hooks it up for pull-to-refresh.
     */
    @Override
    protected int getRefreshViewId() {
        return R.id.layout_recycleview_pull;
    }

    /**
     * The loading layout goes around the pull layout, so the list stays the pull layout's target
     * and a downward drag scrolls the list back before it refreshes.
     */
    @Override
    protected int getLoadingViewId() {
        return R.id.layout_recycleview_pull;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycleview_pull;
    }
}
