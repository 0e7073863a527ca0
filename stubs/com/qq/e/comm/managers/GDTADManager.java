package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start-up manager (closed SDK, no served package): starts nothing and
 * contacts nothing.
 */
public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always true; the SDK's reports whether setup succeeded.
     */
    public boolean initWith(Context context, String appId) {
        return true;
    }
}
