/*
 * Contract with a single method, appendItems, which receives a list of category beans.
 */
package com.gg.box.view.browse;

import com.gg.box.bean.game.GameCategoryBean;

import java.util.List;

/**
 * List of category types filled by its parent.
 */
public interface CategoryTypeView {

    void appendItems(List<GameCategoryBean> items);
}
