package com.gg.box.callback;

import com.gg.box.callback.base.BaseCallback;

/**
 * Carries one int result with the player id and id array.
 */
public interface ResultCallback extends BaseCallback {
    void onResult(String playerId, String[] idArray, int result);
}
