/*
 * Extends BaseCallback with one method that receives a list of path strings to choose from.
 */
package com.gg.box.callback;

import com.gg.box.callback.base.BaseCallback;

import java.util.ArrayList;

public interface ListCallback extends BaseCallback {
    void showChoiceList(ArrayList<String> pathList);
}
