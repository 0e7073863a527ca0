/*
 * Adds refresh, load-more, retry and empty action hooks to BaseCallback's hooks.
 */
package com.gg.box.callback.user;

import com.gg.box.callback.base.BaseCallback;

public interface UserActionCallback extends BaseCallback {
    void onRefresh();
    void onLoadMore();
    void onRetry();
    void onEmpty();
}
