/*
 * Resolves the hidden CompatibilityInfoHolder class and a handle on its set method, whose
 * parameter type comes from CompatibilityInfoReflect.clazz.
 */
package hiddenapi.view;

import app.res.reflect.CompatibilityInfoReflect;
import app.reflect.MethodAccessor;
import app.reflect.Reflection;

public final class CompatibilityInfoHolderHidden {
    public static final Class compatibilityInfoHolderClass = Reflection.load(
            "android.view.CompatibilityInfoHolder");

    /**
     * Reading CompatibilityInfoReflect.clazz here initializes that class as part of initializing
     * this one.
     */
    public static final MethodAccessor setCompatibilityInfoMethod = new MethodAccessor<>()
            .withClass(compatibilityInfoHolderClass).withMethodName("set")
            .withParamTypes(CompatibilityInfoReflect.clazz);
}
