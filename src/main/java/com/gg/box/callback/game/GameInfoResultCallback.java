/*
 * Fixes BaseResultCallback's type parameter to GameInfoBean, with no members of its own.
 */
package com.gg.box.callback.game;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.callback.base.BaseResultCallback;

public interface GameInfoResultCallback extends BaseResultCallback<GameInfoBean> {
}
