/*
 * Declares no members, so it only gives BaseCallback another type name.
 */
package com.gg.box.callback.game;

import com.gg.box.callback.base.BaseCallback;

public interface GameCallbackBase extends BaseCallback {

}
