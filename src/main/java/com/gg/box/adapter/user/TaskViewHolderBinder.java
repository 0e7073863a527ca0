/*
 * Fills a TaskViewHolder's title, score, description and owned-count views by the same ids its
 * @FindView annotations name; the listener and state steps are empty.
 */
package com.gg.box.adapter.user;

import android.view.View;

import com.gg.gamebox.R;

public class TaskViewHolderBinder {
    public TaskViewHolderBinder(TaskViewHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        initState(holder, view);
    }

    private void bindViews(TaskViewHolder holder,
                           View view) {
        // findViewById returns null for an id missing from the row layout, which bind would then
        // fail on when setting text.
        holder.mTitleView = view.findViewById(R.id.fragment_user_own_coin_item_title);
        holder.scoreView = view.findViewById(R.id.fragment_user_own_coin_item_score);
        holder.infoView = view.findViewById(R.id.fragment_user_own_coin_item_info);
        holder.ownView = view.findViewById(R.id.fragment_user_own_coin_item_own);
    }

    private void bindListeners(TaskViewHolder holder,
                               View view) {

    }

    private void initState(TaskViewHolder holder,
                           View view) {

    }
}
