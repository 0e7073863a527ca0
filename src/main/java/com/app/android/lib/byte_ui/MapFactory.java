/*
 * Returns an empty mutable map. It is android.util.ArrayMap, which is more compact for small maps,
 * from KitKat on, and HashMap below that, where ArrayMap is not available.
 */
package com.app.android.lib.byte_ui;

import android.os.Build;
import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Map;

public class MapFactory {

    public static <K, V> Map<K, V> newMap() {
        Map<K, V> ret = null;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ret = new ArrayMap<>();
        }else{
            ret = new HashMap<>();
        }

        return ret;
    }
}
