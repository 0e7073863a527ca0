/*
 * Supplies a string list adapter in which every row uses the choice-item layout and is bound by a
 * ChoiceViewHolder created with this adapter.
 */
package com.gg.box.choice;

import android.content.Context;
import android.view.View;

import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

public class ChoiceAdapter extends ListAdapter<String> {

    @Override
    public BaseViewHolder<String> getHolderTemplate(View view, int viewType) {
        return new ChoiceViewHolder(view, this);
    }

    @Override
    public int getViewType(Context context, int position) {
        return R.layout.dlg_choice_item;
    }
}
