/*
 * Exposes ActivityManager's static IActivityManagerSingleton field and its static getService
 * method, two places the activity manager's binder proxy can be reached.
 */
package app.ipc;

import android.app.ActivityManager;

import app.reflect.StaticFieldAccessor;
import app.reflect.StaticMethodAccessor;

public final class ActivityManagerReflect {
    public final static Class clazz = ActivityManager.class;

    public final static StaticFieldAccessor activityManagerSingleton = new StaticFieldAccessor()
            .withClass(clazz)
            .withFieldName("IActivityManagerSingleton");

    public final static StaticMethodAccessor getServiceMethod = new StaticMethodAccessor()
            .withClass(clazz)
            .withMethodName("getService");
}
