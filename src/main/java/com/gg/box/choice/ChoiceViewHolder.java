/*
 * Shows one string in a choice-list row: bind sets the title TextView to the item and then hands
 * the item to the base holder's click handling. titleText carries a FindView annotation for the
 * same item id that ChoiceViewBinder looks up.
 */
package com.gg.box.choice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class ChoiceViewHolder extends BaseViewHolder<String> {

    @FindView(R.id.dlg_choice_item)
    TextView titleText;

    public ChoiceViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(String item, int position) {
        super.bind(item, position);
        // titleText has to be filled before bind runs; a null field makes setText throw.
        titleText.setText(item);
        setClickListener(item);
    }
}
