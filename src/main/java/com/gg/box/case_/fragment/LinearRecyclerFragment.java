/*
 * Supplies a linear or grid layout manager to the recycler base and asks for the next page when
 * the last item comes fully into view. A positive getSpanCount yields a GridLayoutManager.
 * Otherwise a LinearLayoutManager is built that caps the distance used to time smooth scrolls and
 * swallows layout exceptions. onScrolled calls loadMore while hasMore is true and the last fully
 * visible position is the final adapter index.
 */
package com.gg.box.case_.fragment;

import android.graphics.PointF;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.lib.byte_ui.AppLogger;
import com.gg.box.presenter.base.PagedListPresenter;

public abstract class LinearRecyclerFragment<Presenter extends PagedListPresenter, T> extends BaseRecyclerFragment<Presenter, T, LinearLayoutManager> {

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // Returns the stored manager once mLayoutManager is set; before that, each call builds a
        // new one.
        if (mLayoutManager != null) {
            return mLayoutManager;
        }
        if (getSpanCount() > 0) {
            // This override only calls super, so grids keep the default smooth scroll.
            return new GridLayoutManager(getContext(), getSpanCount(), getOrientation(), false) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                }
            };
        } else {
            return new LinearLayoutManager(getContext(), getOrientation(), false) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

                    LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(activity) {
                        @Override
                        protected int calculateTimeForScrolling(int dx) {
                            // Duration is computed for at most 3000 pixels; for example, a
                            // 9000-pixel scroll is timed as 3000, so long jumps don't take longer.
                            return super.calculateTimeForScrolling(dx > 3000 ? 3000 : dx);
                        }

                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            // Reads the direction from mLayoutManager rather than from this
                            // instance, so mLayoutManager must be set before a smooth scroll
                            // starts.
                            return LinearRecyclerFragment.this.mLayoutManager.computeScrollVectorForPosition(targetPosition);
                        }
                    };
                    linearSmoothScroller.setTargetPosition(position);
                    startSmoothScroll(linearSmoothScroller);
                }

                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    // Layout exceptions are printed and swallowed, leaving that layout pass
                    // unfinished.
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    @Override
    protected int getOrientation() {
        return LinearLayoutManager.VERTICAL;
    }


    @Override
    protected void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppLogger.d("onScrolled", hasMore,
                mLayoutManager.findLastCompletelyVisibleItemPosition(),
                recyclerView.getAdapter().getItemCount());
        // For example, with 20 items this loads more once position 19 is fully visible. With an
        // empty adapter the target is -1, which matches the NO_POSITION value the manager returns
        // when nothing is visible.
        if (hasMore && mLayoutManager.findLastCompletelyVisibleItemPosition()
                == recyclerView.getAdapter().getItemCount() - 1) {
            loadMore();
        }
    }

    @Override
    protected void scrollToPositionWithOffset(int toPosition, int offset) {
        // Covers grids too, because GridLayoutManager extends LinearLayoutManager.
        mLayoutManager.scrollToPositionWithOffset(toPosition, offset);
    }

    @Override
    protected int getSpanCount() {
        // 0 means a plain linear list; a positive column count switches to a grid.
        return 0;
    }
}
