/*
 * Resolves the hidden android.util.Singleton class with handles on its get method and its
 * mInstance field.
 */
package hiddenapi.util;

import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;
import app.reflect.Reflection;

public final class SingletonHidden {
    public static final Class singletonClass = Reflection.load("android.util.Singleton");

    public static final MethodAccessor getMethod = new MethodAccessor<>().withClass(singletonClass)
            .withMethodName("get");

    /**
     * Both handles are per-instance, so callers supply the Singleton object they hold.
     */
    public static final FieldAccessor<Object> mInstanceField = new FieldAccessor<Object>().withClass(singletonClass)
            .withFieldName("mInstance");
}
