/*
 * Fills a GameRankViewHolder's four view fields (rank number, icon, name and rq text) by id
 * lookups in the row view. The constructor runs the look-up, extras and events steps in that
 * order. The ids are the same ones used in the FindView annotations on the holder's fields.
 */
package com.gg.box.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.box.widget.rank.RankNoView;
import com.gg.gamebox.R;

public class GameRankViewBinder {

    public GameRankViewBinder(GameRankViewHolder holder, View view) {
        findViews(holder, view);
        bindExtras(holder, view);
        bindEvents(holder, view);
    }

    private void findViews(GameRankViewHolder holder, View view) {
        holder.rankNoView = (RankNoView) view.findViewById(R.id.fragment_game_rank_item_no);
        holder.iconView = (ImageView) view.findViewById(R.id.fragment_game_rank_item_icon);
        holder.nameText = (TextView) view.findViewById(R.id.fragment_game_rank_item_name);
        holder.rqText = (TextView) view.findViewById(R.id.fragment_game_rank_item_rq);
    }

    private void bindExtras(GameRankViewHolder holder, View view) {
    }

    private void bindEvents(GameRankViewHolder holder, View view) {
    }
}
