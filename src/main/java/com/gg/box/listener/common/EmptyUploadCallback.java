package com.gg.box.listener.common;

import com.gg.ipc.IService;

/**
 * IService stub that does nothing; name and version are always null, and a stop (denial) goes
 * to onDenied.
 */
public class EmptyUploadCallback extends IService.Stub {

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public void start() {

    }

    /**
     * A permission was denied: the service is stopped.
     */
    @Override
    public void stop() {
        onDenied();
    }

    public void onDenied() {
    }

    @Override
    public void release() {

    }
}
