/*
 * Loads the hidden CompatibilityInfo class by name and exposes two constructor handles plus the
 * static DEFAULT_COMPATIBILITY_INFO field.
 */
package app.res.reflect;

import android.content.pm.ApplicationInfo;

import app.reflect.ConstructorAccessor;
import app.reflect.Reflection;
import app.reflect.StaticFieldAccessor;

public final class CompatibilityInfoReflect {

    public static final Class clazz = Reflection.load("android.content.res.CompatibilityInfo");

    /**
     * The parameter order is ApplicationInfo, int, int, boolean, and a different list would name a
     * different constructor or none.
     */
    public static final ConstructorAccessor constructor
            = new ConstructorAccessor().withClass(clazz).withParamTypes(ApplicationInfo.class, int.class, int.class, boolean.class);

    /**
     * Differs from constructor only by a trailing int parameter, so which handle resolves depends
     * on which signature the class declares.
     */
    public static final ConstructorAccessor constructorWithExtraFlag
            = new ConstructorAccessor().withClass(clazz).withParamTypes(ApplicationInfo.class, int.class, int.class, boolean.class, int.class);

    /**
     * Left raw, so the value read is untyped and callers must cast it.
     */
    public static final StaticFieldAccessor defaultCompatibilityInfo
            = new StaticFieldAccessor().withClass(clazz).withFieldName("DEFAULT_COMPATIBILITY_INFO");
}
