package com.gg.box.listener.common;

import android.content.Context;

/**
 * Notified on login and on logout, with a Context to act in.
 */
public interface ContextCallback {
    void onLogin(Context context);

    void onLogout(Context context);
}
