/*
 * The constructor runs view lookup, then listener wiring, then state setup; only the lookup does
 * work, filling a CategoryViewHolder's text field by the same id its @FindView annotation names.
 */
package com.gg.box.adapter.game;

import android.view.View;

import com.gg.gamebox.R;

public class CategoryViewHolderBinder {
    public CategoryViewHolderBinder(CategoryViewHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        initState(holder, view);
    }

    private void bindViews(CategoryViewHolder holder,
                           View view) {
        holder.categoryText = view.findViewById(R.id.fragment_category_type_item);
    }

    private void bindListeners(CategoryViewHolder holder,
                               View view) {

    }

    private void initState(CategoryViewHolder holder,
                           View view) {

    }
}
