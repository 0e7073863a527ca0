/*
 * Loads DropBoxManager by name and exposes its private mService field, typed only as Object here.
 */
package app.os.reflect;

import app.reflect.FieldAccessor;
import app.reflect.Reflection;

public final class DropBoxManagerReflect {

    public static final Class clazz = Reflection.load("android.os.DropBoxManager");

    public static final FieldAccessor<Object> serviceField =
            new FieldAccessor<Object>().withClass(clazz).withFieldName("mService");
}
