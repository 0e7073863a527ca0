package com.app.android.lib.byte_ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.app.android.lib.application.LibApplication;

/**
 * Shows toasts on the application context, from any thread.
 */
public class ToastManager {
    private static final ToastManager INSTANCE = new ToastManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public void showLong(int resId) {
        showLong(LibApplication.sInstance.getString(resId));
    }

    public void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public void showShort(int resId) {
        show(LibApplication.sInstance.getString(resId), Toast.LENGTH_SHORT);
    }

    private void show(final CharSequence text, final int duration) {
        HandlerUtils.post(handler, () -> Toast.makeText(LibApplication.sInstance, text, duration).show());
    }
}
