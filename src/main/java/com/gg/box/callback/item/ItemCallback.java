/*
 * Merges ItemView with BaseCallback's view-state hooks and declares nothing itself.
 */
package com.gg.box.callback.item;

import com.app.android.ui.view.ItemView;
import com.gg.box.callback.base.BaseCallback;

public interface ItemCallback extends ItemView, BaseCallback {

}
