package com.app.android.ui.view;

/**
 * Marks a view callback that shows one item.
 */
public interface ItemView {
}
