/*
 * Declares nothing beyond BaseCallback's state and loading-dialog hooks.
 */
package com.gg.box.callback.page;

import com.gg.box.callback.base.BaseCallback;

public interface BaseListCallback extends BaseCallback {
}
