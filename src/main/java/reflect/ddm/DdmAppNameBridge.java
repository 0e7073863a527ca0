/*
 * Describes two overloads of the static DdmHandleAppName.setAppName, one taking a String and an
 * int and the other taking only a String, on the class loaded by name.
 */
package reflect.ddm;

import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

/**
 * Bridge to {@link android.ddm.DdmHandleAppName}.
 */
public final class DdmAppNameBridge {
    public static final Class ddmClass
            = Reflection.load("android.ddm.DdmHandleAppName");

    /**
     * Both accessors use the same method name, so only their parameter types select the overload.
     */
    public static final StaticMethodAccessor<Void> setAppNameWithIdType
            = new StaticMethodAccessor<Void>()
            .withClass(ddmClass)
            .withMethodName("setAppName")
            .withParamTypes(String.class, int.class);

    public static final StaticMethodAccessor<Void> setAppName
            = new StaticMethodAccessor<Void>()
            .withClass(ddmClass)
            .withMethodName("setAppName")
            .withParamTypes(String.class);
}
