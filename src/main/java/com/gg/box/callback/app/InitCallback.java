/*
 * Adds no members to BaseCallback's loading, empty, content and dialog hooks.
 */
package com.gg.box.callback.app;

import com.gg.box.callback.base.BaseCallback;

public interface InitCallback extends BaseCallback {
}
