package com.gg.box.callback;

import com.gg.box.callback.base.BaseCallback;

/**
 * Asks for permissions, first showing the message when there is one.
 */
public interface ResultCallback extends BaseCallback {
    void requestPermissions(String message, String[] permissions, int requestCode);
}
