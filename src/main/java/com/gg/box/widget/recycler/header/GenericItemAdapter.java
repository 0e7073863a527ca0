/*
 * Minimal ListAdapter with a single view type. Both overrides ignore their arguments, so item data
 * never affects the type or holder choice.
 */
package com.gg.box.widget.recycler.header;

import android.content.Context;
import android.view.View;

import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.recycler.ListAdapter;

/**
 * Every position reports view type 0, and no holder template is supplied.
 */
public class GenericItemAdapter<T> extends ListAdapter<T> {
    @Override
    public int getViewType(Context context, int position) {
        return 0;
    }

    @Override
    public BaseViewHolder<T> getHolderTemplate(View item, int type) {
        return null;
    }
}
