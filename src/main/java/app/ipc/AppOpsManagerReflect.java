/*
 * Exposes the per-instance mService field of AppOpsManager, typed as Object because its binder
 * interface type is hidden from apps.
 */
package app.ipc;

import android.app.AppOpsManager;

import app.reflect.FieldAccessor;

public final class AppOpsManagerReflect {
    public final static Class clazz = AppOpsManager.class;

    public final static FieldAccessor<Object> service = new FieldAccessor<Object>()
            .withClass(clazz)
            .withFieldName("mService");
}
