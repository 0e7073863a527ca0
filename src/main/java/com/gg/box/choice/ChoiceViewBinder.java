/*
 * Fills a ChoiceViewHolder's title field by looking up the item TextView by id in the row view.
 * The constructor runs the look-up, extras and events steps in that order, so a holder is ready
 * once this object is built.
 */
package com.gg.box.choice;

import android.view.View;
import android.widget.TextView;

import com.gg.gamebox.R;

public class ChoiceViewBinder {

    public ChoiceViewBinder(ChoiceViewHolder holder, View view) {
        findViews(holder, view);
        bindExtras(holder, view);
        bindEvents(holder, view);
    }

    private void findViews(ChoiceViewHolder holder, View view) {
        holder.titleText = (TextView) view.findViewById(R.id.dlg_choice_item);
    }

    private void bindExtras(ChoiceViewHolder holder, View view) {
    }

    private void bindEvents(ChoiceViewHolder holder, View view) {
    }
}
