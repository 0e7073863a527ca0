/*
 * Reaches into LocationRequest: whether it is hidden from app-ops accounting, the WorkSource it is
 * charged to, and its provider, both as a raw field and through getProvider.
 */
package app.reflect.location;

import android.os.WorkSource;

import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;
import app.reflect.Reflection;

public final class LocationRequestReflect {
    public final static Class clazz = Reflection.load("android.location.LocationRequest");

    public final static FieldAccessor<Boolean> hideFromAppOps = new FieldAccessor<Boolean>()
            .withClass(clazz)
            .withFieldName("mHideFromAppOps");

    public final static FieldAccessor<WorkSource> workSource = new FieldAccessor<WorkSource>()
            .withClass(clazz)
            .withFieldName("mWorkSource");

    /**
     * Untyped, so a read returns an Object the caller must cast.
     */
    public final static FieldAccessor provider = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mProvider");

    public final static MethodAccessor getProviderMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("getProvider");
}
