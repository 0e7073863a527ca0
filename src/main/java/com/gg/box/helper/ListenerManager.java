/*
 * Serves as the shared base for listener registries. Subclasses keep listeners in a plain list or
 * in per-key lists, and fan events out through notifyListeners with a Callback that makes the call
 * on each listener.
 */
package com.gg.box.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps listeners and calls each of them through a Callback.
 */
public abstract class ListenerManager<L> {

    protected List<L> mListeners = new ArrayList<>();

    /**
     * Listeners kept under a key, such as a context's toString().
     */
    protected Map<String, List<L>> mKeyedListeners = new HashMap<>();

    public interface Callback<L> {
        void run(L l);
    }

    public void addListener(L listener) {
        // Null and duplicate listeners are ignored, so a listener is called at most once per
        // notify.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(L listener) {
        mListeners.remove(listener);
    }

    protected List<L> getListeners(String key) {
        List<L> listeners = mKeyedListeners.get(key);
        // A missing key returns a new empty list that is not stored in the map, so adding to it
        // registers nothing.
        return listeners != null ? listeners : new ArrayList<>();
    }

    /**
     * Runs over a copy, so a listener may add or remove listeners while it is called.
     */
    protected void notifyListeners(List<L> listeners, Callback<L> callback) {
        for (L listener : new ArrayList<>(listeners)) {
            callback.run(listener);
        }
    }
}
