/*
 * Declares no members beyond those of GameInfoResultCallback.
 */
package com.gg.box.callback.search;

import com.gg.box.callback.game.GameInfoResultCallback;

public interface SearchResultView extends GameInfoResultCallback {
}
