/*
 * Wraps Android Handler calls so that each send, post or remove does nothing when the handler is
 * null, and callers need no null checks of their own. The zero-delay forms and clearMessages pass
 * through to the delayed or full-removal methods.
 */
package com.app.android.lib.byte_ui;

import android.os.Handler;
import android.os.Message;

public class HandlerUtils {

    public final static void sendEmptyMessage(Handler handler, int what) {
        sendEmptyMessageDelayed(handler, what, 0);
    }

    public final static void sendEmptyMessageDelayed(Handler handler, int what, long delay) {
        if(handler != null) handler.sendEmptyMessageDelayed(what, delay);
    }

    public final static void sendMessageDelayed(Handler handler, Message msg, long delay) {
        if(handler != null) handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Builds the Message with its constructor, so it does not come from the shared message pool.
     */
    public final static Message obtainMessage(int what, int arg1, int arg2) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        return msg;
    }

    public final static void post(Handler handler, Runnable task) {
        postDelayed(handler, task, 0);
    }

    public final static void postDelayed(Handler handler, Runnable task, long delay) {
        if(handler != null) handler.postDelayed(task, delay);
    }

    public final static void removeMessages(Handler handler, int what) {
        if(handler != null) handler.removeMessages(what);
    }

    public final static void removeCallbacks(Handler handler, Runnable r) {
        if(handler != null) handler.removeCallbacks(r);
    }

    public final static void removeCallbacksAndMessages(Handler handler) {
        // A null token makes the Handler remove every pending callback and message, whatever token
        // it was posted with.
        if(handler != null) handler.removeCallbacksAndMessages(null);
    }

    public final static void clearMessages(Handler handler) {
        removeCallbacksAndMessages(handler);
    }
}
