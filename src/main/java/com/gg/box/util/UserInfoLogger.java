/*
 * Hands a UserInfoBean straight to AppLogger.d in one static call; the class keeps no state of its
 * own.
 */
package com.gg.box.util;

import com.app.android.lib.byte_ui.AppLogger;
import com.gg.box.bean.user.UserInfoBean;

/**
 * Debug log of a user info bean, as its JSON text.
 */
public class UserInfoLogger {

    public static void logUserInfo(UserInfoBean userInfo) {
        AppLogger.d(userInfo);
    }
}
