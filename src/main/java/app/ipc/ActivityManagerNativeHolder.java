/*
 * Holds reflective handles to the hidden ActivityManagerNative class, which is loaded by name once
 * when this holder initializes: its static gDefault field and its static getDefault method.
 */
package app.ipc;

import android.os.IInterface;

import app.reflect.Reflection;
import app.reflect.StaticFieldAccessor;
import app.reflect.StaticMethodAccessor;

public final class ActivityManagerNativeHolder {
    public static final Class activityManagerNativeClass = Reflection.load("android.app.ActivityManagerNative");
    /**
     * Unlike the method handle below, this field accessor is built with setLogErrors(false).
     */
    public static final StaticFieldAccessor<Object> gDefault = new StaticFieldAccessor().withClass(activityManagerNativeClass).withFieldName("gDefault").setLogErrors(false);
    public static final StaticMethodAccessor<IInterface> getDefaultMethod = new StaticMethodAccessor().withClass(activityManagerNativeClass).withMethodName("getDefault");
}
