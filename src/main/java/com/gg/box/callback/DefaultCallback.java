package com.gg.box.callback;

import com.gg.ipc.stub.CancelableStub;

/**
 * Both overrides are empty, so a cancel or a choice does nothing.
 */
public class DefaultCallback extends CancelableStub {
    @Override
    public void onCancel() {

    }

    @Override
    public void onChoice(int position) {

    }
}
