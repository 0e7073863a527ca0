/*
 * Adds request tracking and a load gate on top of the delegating presenter. executeRequest binds a
 * request to the activity and callback, starts it and records it, so cancelRequests can flag every
 * tracked request as cancelled and empty the list. onLoadData runs onLoad only when canLoad allows
 * it. canLoad returns false here, so a subclass must override both to load anything.
 */
package com.gg.box.presenter.base;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.callback.base.BaseCallback;
import com.gg.box.api.core.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP泛型的 P层
 *      管理网络请求的发起与取消
 */
class LoadablePresenter<IModelImp extends BaseCallback> extends DelegatingPresenter<IModelImp> {

    protected boolean refreshing = false;
    protected boolean keepLoading = false;

    protected List<BaseRequest> pendingRequests = new ArrayList<>();

    public void setKeepLoading(boolean keepLoading) {
        this.keepLoading = keepLoading;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    protected <T> void executeRequest(BaseRequest<T> request, ResponseListener<T> callback) {
        request.attach(activity);
        request.setCallback(callback);
        request.start();
        pendingRequests.add(request);
    }

    public void cancelRequests() {
        if (pendingRequests == null) {
            return;
        }
        for (BaseRequest r : pendingRequests) {
            r.setCancelled(true);
        }
        pendingRequests.clear();
    }

    /**
     * Raises the refreshing flag before loading so that subclasses can report the result to the
     * view as a refresh.
     */
    public void startRefresh() {
        refreshing = true;
        onLoadData();
    }

    public void onLoadData() {
        if (canLoad()) {
            onLoad();
        }
    }

    protected boolean canLoad() {
        return false;
    }

    protected void onLoad() {}

    public void loadNextPage() {}

    public static <T> boolean isNotEmpty(List<T> list) {
        return list != null && !list.isEmpty();
    }

}
