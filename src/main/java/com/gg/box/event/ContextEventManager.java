/*
 * Relays pause and resume events to ContextCallback listeners. The manager is itself a
 * ContextCallback and passes each event on to the matching listeners.
 */
package com.gg.box.event;

import android.content.Context;

import com.gg.box.listener.common.ContextCallback;
import com.gg.box.helper.ListenerManager;

/**
 * Passes pause and resume only to listeners registered under the context's toString() key.
 */
public class ContextEventManager extends ListenerManager<ContextCallback> implements ContextCallback {

    private static ContextEventManager instance;

    private ContextEventManager() {

    }

    /**
     * Created on the first call, with the check repeated inside the lock so that two threads
     * racing here build only one instance.
     */
    public static ContextEventManager getInstance() {
        if (instance == null) {
            synchronized (ContextEventManager.class) {
                if (instance == null) {
                    instance = new ContextEventManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onResume(final Context context) {
        // The key comes from the context passed in, so resume and pause for one context reach the
        // same listener set, and each listener gets that same context back.
        notifyListeners(getListeners(context.toString()), new Callback<ContextCallback>() {
            @Override
            public void run(ContextCallback listener) {
                listener.onResume(context);
            }
        });
    }

    @Override
    public void onPause(final Context context) {
        notifyListeners(getListeners(context.toString()), new Callback<ContextCallback>() {
            @Override
            public void run(ContextCallback listener) {
                listener.onPause(context);
            }
        });
    }

}
