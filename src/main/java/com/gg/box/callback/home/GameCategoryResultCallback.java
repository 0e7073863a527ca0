/*
 * A result-driven view over a GameCategoryBean list that can also be handed a category list
 * directly.
 */
package com.gg.box.callback.home;

import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.callback.base.BaseResultCallback;

import java.util.List;

public interface GameCategoryResultCallback extends BaseResultCallback<GameCategoryBean> {

    void showCategories(List<GameCategoryBean> items);
}
