/*
 * List adapter for the game ranking: every row uses the game-rank item layout, which getViewType
 * returns for every position, and is bound by a GameRankViewHolder tied to this adapter.
 */
package com.gg.box.rank;

import android.content.Context;
import android.view.View;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

public class GameRankAdapter extends ListAdapter<GameInfoBean> {

    @Override
    public BaseViewHolder<GameInfoBean> getHolderTemplate(View view, int viewType) {
        return new GameRankViewHolder(view, this);
    }

    @Override
    public int getViewType(Context context, int position) {
        return R.layout.fragment_game_rank_item;
    }
}
