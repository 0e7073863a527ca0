package com.app.android.lib.byte_ui;

import android.os.Build;

public class RomUtils {

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
