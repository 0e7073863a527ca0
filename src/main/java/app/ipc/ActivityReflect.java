/*
 * Lists handles on private Activity fields: its ActivityInfo, window token, component name,
 * Instrumentation and main thread, each resolved against Activity.class.
 */
package app.ipc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import app.reflect.FieldAccessor;

public final class ActivityReflect {
    public final static Class clazz = Activity.class;

    public final static FieldAccessor<ActivityInfo> activityInfo = new FieldAccessor<ActivityInfo>()
            .withClass(clazz)
            .withFieldName("mActivityInfo");

    /**
     * Declared without a type argument, as are the last two handles, so reads give back an untyped
     * value that callers cast.
     */
    public final static FieldAccessor token = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mToken");

    public final static FieldAccessor<ComponentName> component = new FieldAccessor<ComponentName>()
            .withClass(clazz)
            .withFieldName("mComponent");

    /**
     * mInstrumentation is the object an Activity routes its startActivity calls through.
     */
    public final static FieldAccessor instrumentation = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mInstrumentation");

    public final static FieldAccessor mainThread = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mMainThread");
}
