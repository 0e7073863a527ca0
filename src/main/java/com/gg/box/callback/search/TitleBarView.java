/*
 * Declares nothing beyond BaseCallback's state and loading-dialog hooks.
 */
package com.gg.box.callback.search;

import com.gg.box.callback.base.BaseCallback;

public interface TitleBarView extends BaseCallback {
}
