package com.gg.box.callback.base;

/**
 * The view of a screen that hosts page fragments (TabFragmentPresenter).
 */
public interface FragmentCallback extends BaseCallback {
}
