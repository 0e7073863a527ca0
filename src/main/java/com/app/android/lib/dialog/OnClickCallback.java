/*
 * Callback with one method and no arguments, run in reaction to a click.
 */
package com.app.android.lib.dialog;

public interface OnClickCallback {
    void onClick();
}
