/*
 * Combines the boolean and text listeners with BaseCallback's view-state hooks and declares
 * nothing new.
 */
package com.gg.box.callback.search;

import com.gg.box.callback.base.BaseCallback;
import com.gg.box.listener.text.BooleanListener;
import com.gg.box.listener.text.TextCallback;

public interface TabView extends BooleanListener, TextCallback, BaseCallback {
}
