/*
 * Receives the user's info bean when it becomes available.
 */
package com.gg.box.listener.user;

import com.gg.box.bean.user.UserInfoBean;

public interface UserInfoListener {
    void onUserInfo(UserInfoBean item);
}
