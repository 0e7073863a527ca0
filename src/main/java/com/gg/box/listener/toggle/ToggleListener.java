package com.gg.box.listener.toggle;

import com.gg.box.callback.base.BaseCallback;
import com.gg.box.listener.common.UploadListener;
import com.gg.box.listener.user.UserInfoListener;

/**
 * Combines upload, user info and base callbacks with a setter for the refreshing state.
 */
public interface ToggleListener
        extends UploadListener, UserInfoListener, BaseCallback {
    void setRefreshing(boolean refreshing);
}
