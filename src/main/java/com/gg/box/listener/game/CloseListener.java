/*
 * Binder stub for close notifications across processes; onClose does nothing.
 */
package com.gg.box.listener.game;

import com.gg.ipc.ICloseListener;

public class CloseListener extends ICloseListener.Stub {

    @Override
    public void onClose() {
    }
}
