/*
 * Loads ActivityTaskManager by name and exposes its static IActivityTaskManagerSingleton field,
 * the task-side counterpart of the singleton handle in ActivityManagerReflect.
 */
package app.ipc;

import app.reflect.Reflection;
import app.reflect.StaticFieldAccessor;

public class ActivityTaskManagerReflect {
    public final static Class clazz = Reflection.load("android.app.ActivityTaskManager");

    public final static StaticFieldAccessor activityTaskManagerSingleton = new StaticFieldAccessor()
        .withClass(clazz)
        .withFieldName("IActivityTaskManagerSingleton");
}
