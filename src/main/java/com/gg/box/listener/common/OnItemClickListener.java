/*
 * Reports a click on a list row with its position and item.
 */
package com.gg.box.listener.common;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
