/*
 * Gathers handles to hidden android.os.Process members: the static setArgV0(String) method and six
 * integer UID and GID constants. Each constant accessor pairs the field name with a fixed default
 * written in this file rather than read from the device.
 */
package app.os.reflect;

import app.reflect.StaticFieldAccessor;
import app.reflect.StaticMethodAccessor;

/**
 * Reflection for {@link android.os.Process}
 */
public final class ProcessReflect {

    public static final Class clazz = android.os.Process.class;

    /**
     * Typed Void because setArgV0 returns nothing, and the field's raw declared type leaves it
     * unparameterized for callers.
     */
    public static final StaticMethodAccessor setArgV0Method =
            new StaticMethodAccessor<Void>().withClass(clazz).withMethodName("setArgV0").withParamTypes(String.class);

    /**
     * A default of 0 matches the conventional root user id.
     */
    public static final StaticFieldAccessor<Integer> rootUid =
            new StaticFieldAccessor<Integer>().withClass(clazz).withFieldName("ROOT_UID").setDefaultValue(0);

    /**
     * With the defaults, isolated UIDs span 99000 through 99999, which is 1000 values inclusive.
     */
    public static final StaticFieldAccessor<Integer> firstIsolatedUid =
            new StaticFieldAccessor<Integer>().withClass(clazz).withFieldName("FIRST_ISOLATED_UID").setDefaultValue(99000);

    public static final StaticFieldAccessor<Integer> lastIsolatedUid =
            new StaticFieldAccessor<Integer>().withClass(clazz).withFieldName("LAST_ISOLATED_UID").setDefaultValue(99999);

    /**
     * The shared application GID default of 50000 lies above the cache GID default of 20000, so
     * the two ranges start at different points.
     */
    public static final StaticFieldAccessor<Integer> firstSharedApplicationGid =
            new StaticFieldAccessor<Integer>().withClass(clazz).withFieldName("FIRST_SHARED_APPLICATION_GID").setDefaultValue(50000);

    public static final StaticFieldAccessor<Integer> firstApplicationCacheGid =
            new StaticFieldAccessor<Integer>().withClass(clazz).withFieldName("FIRST_APPLICATION_CACHE_GID").setDefaultValue(20000);

    public static final StaticFieldAccessor<Integer> sharedUserGid =
            new StaticFieldAccessor<Integer>().withClass(clazz).withFieldName("SHARED_USER_GID").setDefaultValue(9997);
}
