package com.gg.box.listener.common;

import android.content.Context;

/**
 * Notified when a screen pauses and when it resumes, with a Context to act in.
 */
public interface ContextCallback {
    void onPause(Context context);

    void onResume(Context context);
}
