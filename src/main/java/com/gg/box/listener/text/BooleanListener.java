/*
 * Receives the new checked state whenever a toggle changes.
 */
package com.gg.box.listener.text;

public interface BooleanListener {
    void onToggle(boolean checked);
}
