package com.gg.box.view.browse;

import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.listener.common.OnItemClickListener;

import java.util.List;

/**
 * List of category types filled by its parent; a picked type goes to the one listener.
 */
public interface CategoryTypeView {

    void appendItems(List<GameCategoryBean> items);

    void setListener(OnItemClickListener listener);
}
