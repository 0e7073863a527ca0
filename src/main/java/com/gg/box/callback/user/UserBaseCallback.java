/*
 * Declares nothing beyond BaseCallback's hooks.
 */
package com.gg.box.callback.user;

import com.gg.box.callback.base.BaseCallback;

public interface UserBaseCallback extends BaseCallback {
}
