package com.gg.box.callback;

import com.gg.ipc.stub.CancelableStub;

/**
 * Both overrides are empty, so cancelling or changing priority does nothing.
 */
public class DefaultCallback extends CancelableStub {
    @Override
    public void onCancel() {

    }

    @Override
    public void setPriority(int priority) {

    }
}
