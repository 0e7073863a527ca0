/*
 * Adds no members to GameInfoResultCallback.
 */
package com.gg.box.callback.user;

import com.gg.box.callback.game.GameInfoResultCallback;

public interface GameDetailCallback extends GameInfoResultCallback {
}
