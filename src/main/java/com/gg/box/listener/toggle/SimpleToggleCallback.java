/*
 * Binder stub for state changes whose start, stop and reset callbacks all do nothing.
 */
package com.gg.box.listener.toggle;

import com.gg.ipc.IStateListener;

public class SimpleToggleCallback extends IStateListener.Stub {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReset() {
    }
}
