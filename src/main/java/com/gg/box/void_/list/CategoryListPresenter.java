/*
 * Declares a paged-list presenter bound to category result callbacks and category beans, adding no
 * behavior.
 */
package com.gg.box.void_.list;

import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.presenter.base.PagedListPresenter;
import com.gg.box.callback.home.GameCategoryResultCallback;

public class CategoryListPresenter extends PagedListPresenter<GameCategoryResultCallback, GameCategoryBean> {

}
