/*
 * Declares no members beyond those of GameInfoResultCallback.
 */
package com.gg.box.callback.home;

import com.gg.box.callback.game.GameInfoResultCallback;

public interface GameCallback extends GameInfoResultCallback  {

}
