/*
 * Fills a GameViewHolder's icon, name and category views by the ids its @FindView annotations
 * name, then wires the row button to the holder's click method; the state step is empty.
 */
package com.gg.box.adapter.game;

import android.view.View;

import com.gg.gamebox.R;

public class GameViewHolderBinder {
    public GameViewHolderBinder(GameViewHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        initState(holder, view);
    }

    private void bindViews(GameViewHolder holder,
                           View view) {
        holder.iconView = view.findViewById(R.id.fragment_game_list_item_icon);
        holder.nameView = view.findViewById(R.id.fragment_game_list_item_name);
        holder.categoryView = view.findViewById(R.id.fragment_game_list_item_category);
    }

    private void bindListeners(GameViewHolder holder,
                               View view) {

        // Forwards button clicks to onGameButtonClick, the method the holder marks with @ViewClick
        // for this same id; the listener keeps the holder, so each click acts on its current item.
        view.findViewById(R.id.fragment_game_list_item_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.onGameButtonClick();
                    }
                });
    }

    private void initState(GameViewHolder holder,
                           View view) {

    }
}
