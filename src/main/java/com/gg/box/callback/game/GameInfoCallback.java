/*
 * Adds nothing to GameInfoResultCallback; it is another name for that type.
 */
package com.gg.box.callback.game;

public interface GameInfoCallback extends GameInfoResultCallback {

}
