/*
 * Joins BaseCallback's view-state hooks with ResultCallback's delivery of T results. It also lets
 * a loader read the backing T list, refresh items by position and scroll to a position.
 */
package com.gg.box.callback.base;

import java.util.List;

public interface BaseResultCallback<T> extends BaseCallback, ResultCallback<T> {

    List<T> getData();

    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    void notifyItemInserted(int position);

    void notifyItemRemoved(int position);

    void scrollToPosition(int position);
}
