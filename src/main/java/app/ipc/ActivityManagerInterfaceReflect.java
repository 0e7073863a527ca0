/*
 * Holds reflective handles on the hidden IActivityManager interface, each built once when this
 * class loads, for finding an activity's task, changing requested orientation, starting activities
 * and reading content-provider holder fields.
 */
package app.ipc;

import android.content.pm.ProviderInfo;
import android.os.IBinder;

import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;
import app.reflect.Reflection;

public final class ActivityManagerInterfaceReflect {
    public final static Class clazz = Reflection.load("android.app.IActivityManager");

    public final static MethodAccessor getTaskForActivityMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("getTaskForActivity")
            .withParamTypes(IBinder.class, boolean.class);

    /**
     * Two setRequestedOrientation overloads are declared, told apart only by parameter types: a
     * token and an int, or a token, a String and two ints, so each is described separately.
     */
    public final static MethodAccessor setRequestedOrientationMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("setRequestedOrientation")
            .withParamTypes(IBinder.class, int.class);

    public final static MethodAccessor setRequestedOrientationWithNameMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("setRequestedOrientation")
            .withParamTypes(IBinder.class, String.class, int.class, int.class);

    /**
     * No parameter types are given for startActivity or startActivities, so these two handles
     * carry only the class and the method name.
     */
    public final static MethodAccessor startActivityMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("startActivity");

    public final static MethodAccessor startActivitiesMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("startActivities");

    /**
     * Reaches the ContentProviderHolder nested in IActivityManager through its binary name with a
     * dollar sign; ContentProviderHolderReflect targets the top-level android.app class with the
     * same two fields.
     */
    public final static class ActivityManagerContentProviderHolder {
        public final static Class clazz = Reflection.load("android.app.IActivityManager$ContentProviderHolder");

        public final static FieldAccessor<ProviderInfo> info = new FieldAccessor<ProviderInfo>()
                .withClass(clazz)
                .withFieldName("info");

        public final static FieldAccessor<Object> provider = new FieldAccessor<Object>()
                .withClass(clazz)
                .withFieldName("provider");
    }
}
