/*
 * Shared state-attribute arrays for selectors: selected, enabled plus pressed, and an empty set
 * that matches any state.
 */
package com.gg.box.helper;

public class ViewStateSets {

    public static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final int[] STATE_EMPTY = new int[]{};
}
