/*
 * Loads the hidden ApplicationPackageManager class by name and reaches its mPM field, the package
 * manager binder that object wraps.
 */
package app.ipc;

import app.reflect.FieldAccessor;
import app.reflect.Reflection;

public final class ApplicationPackageManagerReflect {
    public final static Class clazz = Reflection.load("android.app.ApplicationPackageManager");

    public final static FieldAccessor packageManagerField = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mPM");
}
