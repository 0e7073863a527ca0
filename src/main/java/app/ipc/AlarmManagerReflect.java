/*
 * Gives access to the mService binder field and the mTargetSdkVersion field of an AlarmManager
 * instance.
 */
package app.ipc;

import android.app.AlarmManager;

import app.reflect.FieldAccessor;

public final class AlarmManagerReflect {
    public final static Class clazz = AlarmManager.class;

    public final static FieldAccessor<Object> service = new FieldAccessor<Object>()
            .withClass(clazz)
            .withFieldName("mService");

    /**
     * Typed Integer, so the int field is read in boxed form.
     */
    public final static FieldAccessor<Integer> targetSdkVersion = new FieldAccessor<Integer>()
            .withClass(clazz)
            .withFieldName("mTargetSdkVersion");
}
