package com.gg.box.listener.common;

import com.gg.ipc.IService;

/**
 * IService stub that does nothing; name and version are always null.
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

    @Override
    public void stop() {

    }

    @Override
    public void release() {

    }
}
