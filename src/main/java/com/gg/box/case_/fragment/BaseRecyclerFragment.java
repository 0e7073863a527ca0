/*
 * Paged list screen base: it builds a recycler view from a subclass-supplied adapter and layout
 * manager, feeds presenter results into one shared item list, and drives a lazily created footer
 * for loading further pages. The presenter calls back with onRequestStart, then onDataLoaded or
 * onDataError, then onLoadFinished. Pages after the first, and any load begun by loadMore, are
 * appended; other loads replace the list. The loadingMore flag is set by loadMore and cleared in
 * onLoadFinished, so at most one next-page request runs at a time, and the flag also steers the
 * append-or-replace choice.
 */
package com.gg.box.case_.fragment;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.lib.byte_ui.HandlerUtils;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.listener.common.OnItemClickListener;
import com.gg.box.presenter.base.BaseActivityPresenter;
import com.gg.box.presenter.base.PagedListPresenter;
import com.gg.box.callback.base.BaseResultCallback;
import com.gg.box.widget.bottom.BottomLoadingView;
import com.gg.box.widget.recycler.CustomRecyclerView;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerFragment<Presenter extends PagedListPresenter, T, Manager extends RecyclerView.LayoutManager> extends BaseToolbarFragment<Presenter> implements OnItemClickListener<T>, BaseResultCallback<T> {
    protected CustomRecyclerView recyclerView = null;
    /**
     * The one list instance given to the adapter in setupViews; loads and setData change it in
     * place rather than reassigning it.
     */
    protected List<T> data = new ArrayList<>();
    protected ListAdapter<T> adapter = null;
    protected boolean smoothScrollEnabled = false;
    /**
     * Copied from presenter.hasNext() at the end of each successful load, and decides whether the
     * footer is shown.
     */
    protected boolean hasMore = false;
    protected String keyword = "";
    /**
     * True from loadMore until onLoadFinished; it blocks repeat requests and makes the next result
     * append.
     */
    protected boolean loadingMore = false;
    protected OnItemClickListener<T> listener = null;
    /**
     * Created on the first load that reports more pages, and after that only shown or hidden.
     */
    protected BottomLoadingView bottomLoadingView = null;
    protected Manager mLayoutManager = null;

    public void setListener(OnItemClickListener<T> onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        // Having a refresh view both picks the pull-to-refresh layout and turns on the presenter's
        // keep-loading mode, so the presenter must already exist when the layout id is read.
        if (this.getRefreshViewId() > 0) {
            this.presenter.setKeepLoading(true);
        }
        return this.getRefreshViewId() > 0 ? R.layout.layout_recycleview_pull : R.layout.layout_recycleview;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void setupViews(LayoutInflater layoutInflater, View view) {
        super.setupViews(layoutInflater, view);
        this.recyclerView = view.findViewById(this.getRecyclerId());
        this.adapter = this.createAdapter();
        // A null adapter is allowed: item, handler and activity wiring is skipped and the recycler
        // gets no adapter.
        if (this.adapter != null) {
            this.adapter.setItems(this.data);
            this.adapter.setHandler(this.mHandler);
            this.adapter.setActivity(this.activity);
        }
        this.mLayoutManager = this.getLayoutManager();
        // The scrollbar hook runs with the stored flag before the layout manager is attached; the
        // default implementation does nothing.
        this.setSmoothScrollbarEnabled(this.smoothScrollEnabled);
        this.recyclerView.setLayoutManager(this.mLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setDividerHeight(0.5f);
        this.recyclerView.setHorizontalDrawable(this.getResources().getDrawable(R.color.color_line));
        this.recyclerView.addOnScrollListener(this.mOnScrollListener);
        // The subclass hook runs after the adapter, manager, divider and scroll listener are in
        // place, and before any header is added.
        this.onRecyclerViewCreated(this.recyclerView);
        this.addHeaderLayout(layoutInflater);
    }

    protected void addHeaderLayout(LayoutInflater layoutInflater) {
        final BaseFragment baseFragment = this.createHeaderFragment();
        if (baseFragment == null) {
            return;
        }
        final View view = layoutInflater.inflate(R.layout.fragment_home_header_layout_frame, null);
        // The header frame gets its fragment only once it is laid out; the listener fires on every
        // layout change, but attachHeaderFragment adds the fragment only while it is not yet
        // added.
        view.addOnLayoutChangeListener((changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                BaseRecyclerFragment.this.attachHeaderFragment(baseFragment, changedView, left, top, right, bottom,
                        oldLeft, oldTop, oldRight, oldBottom));
        this.recyclerView.addHeaderView(view);
    }

    private void attachHeaderFragment(final BaseFragment baseFragment, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        if (!baseFragment.isAdded()) {
            this.commitSafely(this.getHostFragmentManager().beginTransaction().add(R.id.fragment_home_header_layout_frame, baseFragment));
        }
    }

    protected void setDefaultDividerHeight() {
        this.recyclerView.setDividerHeightPx(this.getResources().getDimensionPixelSize(R.dimen.common_line_large));
    }

    protected abstract ListAdapter<T> createAdapter();

    protected abstract Manager getLayoutManager();

    protected abstract int getSpanCount();

    protected int getRecyclerId() {
        return R.id.layout_recycleview;
    }

    protected CharSequence getEmptyText() {
        return "";
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.layout_recycleview;
    }

    protected boolean isListPage() {
        return true;
    }

    protected BaseFragment createHeaderFragment() {
        return null;
    }

    protected void onRecyclerViewCreated(final CustomRecyclerView customRecyclerView) {
    }

    protected void smoothScrollToTop() {
        if (this.recyclerView != null) {
            this.recyclerView.smoothScrollToPosition(0);
        }
    }

    protected void setSmoothScrollbarEnabled(final boolean enabled) {
    }

    @Override
    public void scrollToPosition(final int position) {
        this.recyclerView.scrollToPosition(position);
    }

    protected void scrollToPositionWithOffset(final int position, final int offset) {
    }

    protected void setSmoothScroll(final boolean smoothScrollEnabled) {
        this.smoothScrollEnabled = smoothScrollEnabled;
    }

    @Override
    public boolean onBackPressed() {
        return (this.adapter != null && this.adapter.onBackPressed()) || super.onBackPressed();
    }

    protected abstract int getOrientation();

    /**
     * Example: two quick scrolls to the end call loadMore twice; the first sets loadingMore and
     * requests the next page, and the second returns at once until onLoadFinished clears the flag.
     */
    protected void loadMore() {
        if (!this.loadingMore) {
            this.loadingMore = true;
            this.requestLoadMore();
        }
    }

    protected void requestLoadMore() {
        if (this.bottomLoadingView != null) {
            // Clears any earlier failure state on the footer before the request, so a tap on a
            // failed footer shows loading again.
            this.bottomLoadingView.setShowLoadFail(false);
        }
        this.presenter.loadNextPage();
    }

    protected void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
    }

    protected abstract void onScrolled(final RecyclerView recyclerView, final int dx, final int dy);

    protected void setHorizontalDrawable(final Drawable horizontalDrawable) {
        if (this.recyclerView != null) {
            this.recyclerView.setHorizontalDrawable(horizontalDrawable);
        }
    }

    protected void setVerticalDrawable(final Drawable verticalDrawable) {
        if (this.recyclerView != null) {
            this.recyclerView.setVerticalDrawable(verticalDrawable);
        }
    }

    protected void setDividerHeight(final float dividerHeight) {
        if (this.recyclerView != null) {
            this.recyclerView.setDividerHeight(dividerHeight);
        }
    }

    protected void setRefreshing(final boolean refreshing) {
    }

    /**
     * Also clears the refreshing indicator, so no spinner stays up once scroll events stop
     * reaching onScrolled.
     */
    protected void detachScrollListener() {
        this.setRefreshing(false);
        this.recyclerView.removeOnScrollListener(this.mOnScrollListener);
    }

    /**
     * Forwards both scroll callbacks to the overridable fragment hooks; it is registered in
     * setupViews and removed by detachScrollListener.
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            BaseRecyclerFragment.this.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);
            BaseRecyclerFragment.this.onScrolled(recyclerView, dx, dy);
        }
    };

    protected void showEmptyView() {
        // Chooses between content and empty text from the current list, so callers may use it
        // after any change of data.
        if (BaseActivityPresenter.isNotEmpty(this.data)) {
            this.showContent();
        } else {
            this.showEmptyText(this.getEmptyText());
        }
    }

    @Override
    public void notifyItemChanged(final int position) {
        // Negative positions are ignored here and in notifyItemRemoved and notifyItemInserted; the
        // payload and range variants pass their values through unchecked.
        if (position >= 0) {
            this.adapter.notifyItemChanged(position);
        }
    }

    public void notifyItemChanged(final int position, final Object payload) {
        this.adapter.notifyItemChanged(position, payload);
    }

    @Override
    public void notifyItemRemoved(final int position) {
        if (position >= 0) {
            this.adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void notifyItemInserted(final int position) {
        if (position >= 0) {
            this.adapter.notifyItemInserted(position);
        }
    }

    public void notifyItemRangeChanged(final int positionStart, final int itemCount) {
        this.adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    protected void notifyItemRangeInserted(final int positionStart, final int itemCount) {
        this.adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void notifyDataSetChanged() {
        this.adapter.notifyDataSetChanged();
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            BaseRecyclerFragment.this.notifyDataSetChanged();
        }
    };

    /**
     * Removing the pending runnable first merges bursts: calls at 0 ms and 100 ms with a 300 ms
     * delay give one notifyDataSetChanged near 400 ms.
     */
    public void postDelayedRefresh(final long delayMillis) {
        HandlerUtils.removeCallbacks(this.mHandler, this.refreshRunnable);
        HandlerUtils.postDelayed(this.mHandler, this.refreshRunnable, delayMillis);
    }

    @Override
    public List<T> getData() {
        return this.data;
    }

    @Override
    public void onRequestStart() {
        // The refreshing indicator is raised only for later pages, not for a pull refresh or the
        // first page.
        if (!this.presenter.isRefreshing() && this.presenter.getCurrentPage() > 1) {
            this.setRefreshing(true);
        }
    }

    @Override
    public void onDataLoaded(final ResponseBean<ArrayDataBean<T>> responseBean, final boolean isRefresh) {
        // A further page is appended; otherwise the list is replaced
        if (!this.presenter.isRefreshing() && (this.presenter.getCurrentPage() > 1 || this.loadingMore)) {
            // Example: with 20 items held and a page of 20 arriving, size is 20, newSize 40, and
            // notifyItemRangeInserted(20, 20) runs; an empty page notifies nothing.
            final int size = this.data.size();
            this.data.addAll(responseBean.data.list);
            final int newSize = this.data.size();
            if (newSize > size) {
                this.notifyItemRangeInserted(size, newSize - size);
            }
            this.showContent();
        } else {
            // Subclasses see the new items before the old ones are dropped.
            this.onBeforeReplaceData(responseBean.data.list);
            // Emptiness is read before clearing, and showEmptyView rechecks the list, so a list
            // going from 0 to 5 items still ends in showContent.
            final boolean empty = this.data.isEmpty();
            this.data.clear();
            this.data.addAll(responseBean.data.list);
            this.notifyDataSetChanged();
            if (empty || this.data.isEmpty()) {
                this.showEmptyView();
            } else {
                this.showContent();
            }
        }
        this.hasMore = this.presenter.hasNext();
        // The footer is inflated and added once, and its click retries through loadMore; later
        // loads only toggle its visibility.
        if (this.hasMore) {
            if (this.bottomLoadingView == null) {
                this.bottomLoadingView = (BottomLoadingView) this.mInflater.inflate(R.layout.layout_bottom_view, null);
                this.bottomLoadingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        BaseRecyclerFragment.this.loadMore();
                    }
                });
                this.recyclerView.addFooterView(this.bottomLoadingView);
            } else {
                this.bottomLoadingView.setVisibility(View.VISIBLE);
            }
        } else if (this.bottomLoadingView != null) {
            this.bottomLoadingView.setVisibility(View.GONE);
        }
    }

    protected void onBeforeReplaceData(List<T> list) {
    }

    @Override
    public void onDataError(final ResponseBean<ArrayDataBean<T>> responseBean) {
        // A failed next page keeps the content and marks the footer as failed, and tapping the
        // footer retries. A failed first page shows the load failure if nothing is loaded yet and
        // keeps existing content otherwise.
        if (!this.presenter.isRefreshing() && (this.presenter.getCurrentPage() != 1 || this.loadingMore)) {
            this.showContent();
            // The footer exists only if an earlier load reported more pages; without it only the
            // content is shown.
            if (!this.presenter.isRefreshing() && this.bottomLoadingView != null) {
                this.bottomLoadingView.setShowLoadFail(true);
            }
        } else if (this.data.isEmpty()) {
            this.showLoadFail();
        } else {
            this.showContent();
        }
    }

    @Override
    public void onLoadFinished(final ResponseBean<ArrayDataBean<T>> responseBean) {
        // Clears both the fragment's own indicator and the swipe layout, and lets loadMore run
        // again.
        this.setRefreshing(false);
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
        this.loadingMore = false;
    }

    @Override
    public void onItemClick(final View view, final int position, final T item) {
        if (this.listener != null) {
            this.listener.onItemClick(view, position, item);
        }
    }

    @Override
    public void onPresenterVisible() {
        // Each time the presenter reports that it is visible, the list jumps back to the first
        // position.
        this.recyclerView.scrollToPosition(0);
    }

    public void setData(final List<T> list) {
        this.data.clear();
        this.data.addAll(list);
        // Without a content view, or before the fragment has first become visible, no notify is
        // sent and forceVisible is called instead.
        if (this.mContentView != null && this.hasBecomeVisible) {
            this.notifyDataSetChanged();
        } else {
            this.forceVisible();
        }
    }
}
