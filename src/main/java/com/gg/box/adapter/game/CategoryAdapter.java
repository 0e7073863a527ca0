/*
 * Lists game categories: every position reports the single category row layout as its view type,
 * so all rows share one kind of holder, a CategoryViewHolder given this adapter.
 */
package com.gg.box.adapter.game;

import android.content.Context;
import android.view.View;

import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

public class CategoryAdapter extends ListAdapter<GameCategoryBean> {

    @Override
    public int getViewType(Context context, int position) {
        return R.layout.fragment_category_type_item;
    }

    @Override
    public BaseViewHolder<GameCategoryBean> getHolderTemplate(View view,
                                                              int viewType) {
        return new CategoryViewHolder(view, this);
    }
}
