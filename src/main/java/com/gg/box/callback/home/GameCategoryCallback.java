/*
 * A view that receives a list of game categories to display, on top of BaseCallback's state hooks.
 */
package com.gg.box.callback.home;

import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.callback.base.BaseCallback;

import java.util.List;

public interface GameCategoryCallback extends BaseCallback {

    void showCategories(List<GameCategoryBean> categories);
}
