/*
 * Serves as an empty base for permission listeners over IPC: subclasses override only the events
 * they need.
 */
package com.gg.box.listener.common;

import com.gg.ipc.IPermissionListener;

/**
 * IPermissionListener stub that does nothing; the rationale and the denied message are null.
 */
public class PermissionCallback extends IPermissionListener.Stub {

    @Override
    public String getRationale() {
        // Callers receive null rather than a message.
        return null;
    }

    @Override
    public String getDeniedMessage() {
        return null;
    }

    /**
     * Left empty; a subclass overrides it to act on a grant.
     */
    @Override
    public void onGranted() {

    }

    /**
     * A permission was denied.
     */
    @Override
    public void onDenied() {
    }

    /**
     * Left empty; a subclass overrides it to act on a cancel.
     */
    @Override
    public void onCancelled() {

    }
}
