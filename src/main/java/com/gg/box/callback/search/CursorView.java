/*
 * A view that receives a database Cursor to show, along with BaseCallback's state hooks.
 */
package com.gg.box.callback.search;

import android.database.Cursor;

import com.gg.box.callback.base.BaseCallback;

public interface CursorView extends BaseCallback {
    void showCursor(Cursor cursor);
}
