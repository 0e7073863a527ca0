/*
 * Receives a request to switch to the item at the given index.
 */
package com.gg.box.listener.pager;

public interface CurrentItemListener {
    void setCurrentItem(int index);
}
