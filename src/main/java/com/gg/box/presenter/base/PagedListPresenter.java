/*
 * Turns paged or plain-list responses into paging state and forwards list results to a
 * BaseResultCallback view. Requests run with arrayCallback copy curr_page, total_page and total
 * from the response, while listCallback treats the whole list as one page. Both then call
 * onDataLoaded or onDataError, which pass the result to the view and end in onLoadFinished. The
 * refreshing flag set by startRefresh reaches the view as isRefresh and is cleared when a load
 * finishes. onLoadData and loadNextPage route through loadPage, which subclasses override to
 * request a given page.
 */
package com.gg.box.presenter.base;

import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.callback.base.BaseResultCallback;
import com.gg.box.api.core.ResponseCallback;

import java.util.List;

public class PagedListPresenter<IModelImp extends BaseResultCallback, T> extends TitleBarPresenter<IModelImp>
        implements BaseResultCallback<T> {

    protected int currentPage = 1;
    protected int totalPage = 1;
    protected int totalCount = 0;
    protected boolean pullEnabled = true;

    /**
     * Maps a reported total of 0 pages to 1 and stores it back in the field, so an empty result
     * still reads as page 1 of 1.
     */
    public int getTotalPage() {
        if (totalPage == 0) {
            totalPage = 1;
        }
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isPullEnabled() {
        return pullEnabled;
    }

    /**
     * Compares the stored fields directly: for example, page 2 of 5 gives true and page 5 of 5
     * gives false.
     */
    public boolean hasNext() {
        return currentPage < totalPage;
    }

    protected ResponseCallback<ArrayDataBean<T>> arrayCallback = new ResponseCallback<ArrayDataBean<T>>() {
        @Override
        public void onStart() {
            super.onStart();
            onRequestStart();
        }

        @Override
        public void onSuccess(ResponseBean<ArrayDataBean<T>> item) {
            super.onSuccess(item);
            // A missing body is replaced by an empty one, so the paging fields are then read from
            // a fresh ArrayDataBean.
            if (item.data == null)
                item.data = new ArrayDataBean<T>();
            currentPage = item.data.curr_page;
            totalPage = item.data.total_page;
            totalCount = item.data.total;
            onDataLoaded(item, refreshing);
        }

        @Override
        public void onError(ResponseBean<ArrayDataBean<T>> item) {
            // Builds a body from the stored paging values so onDataError receives the current page
            // numbers.
            item.data = new ArrayDataBean<T>();
            item.data.curr_page = currentPage;
            item.data.total_page = totalPage;
            item.data.total = totalCount;
            onDataError(item);
        }

        @Override
        public void onFinish(ResponseBean<ArrayDataBean<T>> item) {
            super.onFinish(item);
            // Cleared here because this path never reaches onLoadFinished.
            refreshing = false;
        }
    };

    protected ResponseCallback<List<T>> listCallback = new ResponseCallback<List<T>>() {
        @Override
        public void onStart() {
            super.onStart();
            onRequestStart();
        }

        @Override
        public void onSuccess(ResponseBean<List<T>> item) {
            super.onSuccess(item);
            // A flat list is reported as a single complete page: seven items give page 1 of 1 with
            // a total of 7, so hasNext returns false.
            currentPage = 1;
            totalPage = 1;
            totalCount = item.data.size();
            onDataLoaded(new ResponseBean.Builder<T>()
                    .setList(item.data)
                    .setCurrentPage(currentPage)
                    .setTotalCount(totalCount)
                    .setTotalPage(totalPage)
                    .build(), refreshing);
        }

        @Override
        public void onError(ResponseBean<List<T>> item) {
            currentPage = 1;
            totalPage = 1;
            totalCount = 0;
            onDataError(new ResponseBean.Builder<T>()
                    .setList(item.data)
                    .setCurrentPage(currentPage)
                    .setTotalCount(totalCount)
                    .setTotalPage(totalPage)
                    .build());
        }

        @Override
        public void onFinish(ResponseBean<List<T>> item) {
            super.onFinish(item);
            refreshing = false;
        }
    };

    @Override
    public void onRequestStart() {
        view.onRequestStart();
    }

    @Override
    public void onDataLoaded(ResponseBean<ArrayDataBean<T>> item, boolean isRefresh) {
        view.onDataLoaded(item, isRefresh);
        onLoadFinished(item);
    }

    @Override
    public void onDataError(ResponseBean<ArrayDataBean<T>> item) {
        // Replaces the body again, so the view receives a fresh bean that carries only curr_page,
        // taken from the stored currentPage.
        item.data = new ArrayDataBean<T>();
        item.data.curr_page = currentPage;
        view.onDataError(item);
        onLoadFinished(item);
    }

    @Override
    public void onLoadFinished(ResponseBean<ArrayDataBean<T>> item) {
        view.onLoadFinished(item);
        refreshing = false;
    }

    @Override
    public void onLoadData() {
        loadPage(1);
    }

    /**
     * Asks for the page after the stored one, for example page 3 when currentPage is 2.
     */
    @Override
    public void loadNextPage() {
        loadPage(currentPage + 1);
    }

    /**
     * Ignores the page number here and only applies the canLoad gate; subclasses override it to
     * request the given page.
     */
    protected void loadPage(int page) {
        loadIfNeeded();
    }

    protected void loadIfNeeded() {
        if (canLoad()) {
            onLoad();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        view.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanged(int position) {
        view.notifyItemChanged(position);
    }

    @Override
    public void notifyItemRemoved(int position) {
        view.notifyItemRemoved(position);
    }

    @Override
    public void notifyItemInserted(int position) {
        view.notifyItemInserted(position);
    }

    @Override
    public List<T> getData() {
        return view.getData();
    }

    @Override
    public void scrollToPosition(int position) {
        view.scrollToPosition(position);
    }

}
