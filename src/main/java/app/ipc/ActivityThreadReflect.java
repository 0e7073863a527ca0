package app.ipc;

import app.reflect.Reflection;

public final class ActivityThreadReflect {
    public final static Class clazz = Reflection.load("android.app.ActivityThread");
}
