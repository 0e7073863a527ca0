/*
 * Loads the hidden IAlarmManager interface and its nested Stub class by name, exposing only their
 * Class objects.
 */
package app.ipc;

import app.reflect.Reflection;

public final class IAlarmManagerReflect {
    public final static Class clazz = Reflection.load("android.app.IAlarmManager");

    public final static class AlarmManagerStubReflect {
        public final static Class clazz = Reflection.load("android.app.IAlarmManager$Stub");
    }
}
