/*
 * Fills a RankUserViewHolder's five view fields (rank number, icon, name, total and last-week
 * score texts) by id lookups in the row view. The constructor runs the look-up, extras and events
 * steps in that order. The ids match the holder's FindView annotations.
 */
package com.gg.box.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.box.widget.rank.RankNoView;
import com.gg.gamebox.R;

public class RankUserViewBinder {

    public RankUserViewBinder(RankUserViewHolder holder, View view) {
        findViews(holder, view);
        bindExtras(holder, view);
        bindEvents(holder, view);
    }

    private void findViews(RankUserViewHolder holder, View view) {
        holder.rankNoView = (RankNoView) view.findViewById(R.id.fragment_rank_user_item_no);
        holder.iconView = (ImageView) view.findViewById(R.id.fragment_rank_user_item_icon);
        holder.nameText = (TextView) view.findViewById(R.id.fragment_rank_user_item_name);
        holder.totalText = (TextView) view.findViewById(R.id.fragment_rank_user_item_total);
        holder.weekScoreText = (TextView) view.findViewById(R.id.fragment_rank_user_item_week_score);
    }

    private void bindExtras(RankUserViewHolder holder, View view) {
    }

    private void bindEvents(RankUserViewHolder holder, View view) {
    }
}
