/*
 * Loads the hidden ApplicationThreadNative class by name and prepares a handle to its static
 * asInterface method, selected by its single IBinder parameter.
 */
package app.ipc;

import android.os.IBinder;

import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

public final class ApplicationThreadNativeHolder {
    public static final Class applicationThreadNativeClass = Reflection.load("android.app.ApplicationThreadNative");
    public static final StaticMethodAccessor asInterfaceMethod = new StaticMethodAccessor().withClass(applicationThreadNativeClass).withMethodName("asInterface").withParamTypes(IBinder.class);
}
