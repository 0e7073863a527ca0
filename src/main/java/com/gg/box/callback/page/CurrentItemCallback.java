/*
 * Pairs CurrentItemListener with BaseCallback's view-state hooks and has no members of its own.
 */
package com.gg.box.callback.page;

import com.gg.box.callback.base.BaseCallback;
import com.gg.box.listener.pager.CurrentItemListener;

public interface CurrentItemCallback extends CurrentItemListener, BaseCallback {
}
