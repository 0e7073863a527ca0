/*
 * Lists games: every position reports the single game row layout as its view type, so all rows
 * share one kind of holder, a GameViewHolder given this adapter.
 */
package com.gg.box.adapter.game;

import android.content.Context;
import android.view.View;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

public class GameAdapter extends ListAdapter<GameInfoBean> {
    @Override
    public int getViewType(Context context, int position) {
        return R.layout.fragment_game_list_item;
    }

    @Override
    public BaseViewHolder<GameInfoBean> getHolderTemplate(View view,
                                                          int viewType) {
        return new GameViewHolder(view, this);
    }
}
