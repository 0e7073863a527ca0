package com.gg.box.widget.recycler.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.widget.recycler.BaseViewHolder;

/**
 * bind is empty, so views in this holder keep whatever they were inflated with.
 */
public class BindableViewHolder extends BaseViewHolder {
    public BindableViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(Object data, int position) {

    }
}
