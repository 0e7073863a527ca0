/*
 * Holds a reflective handle for the hidden mBatteryStats field of SystemHealthManager, a class
 * added in API level N, which the TargetApi annotation marks.
 */
package app.os.health.reflect;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.health.SystemHealthManager;

import app.reflect.FieldAccessor;

@TargetApi(Build.VERSION_CODES.N)
public final class SystemHealthManagerReflect {

    public static final Class clazz = SystemHealthManager.class;

    /**
     * Typed only as Object, so callers must cast whatever value they read.
     */
    public static final FieldAccessor<Object> batteryStatsField =
            new FieldAccessor<Object>().withClass(clazz).withFieldName("mBatteryStats");
}
