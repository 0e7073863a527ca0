/*
 * Declares no members, so implementers take on exactly what PagerCallback declares.
 */
package com.gg.box.callback.app;

import com.gg.box.callback.base.PagerCallback;

public interface AppCallback extends PagerCallback {

}
