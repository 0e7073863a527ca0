/*
 * Adds a loading on or off switch to UserInfoListener and BaseCallback.
 */
package com.gg.box.callback.user;

import com.gg.box.callback.base.BaseCallback;
import com.gg.box.listener.user.UserInfoListener;

public interface UserInfoActionCallback extends UserInfoListener, BaseCallback {
    void setLoading(boolean loading);
}
