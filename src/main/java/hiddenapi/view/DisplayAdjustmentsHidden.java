/*
 * Resolves the hidden DisplayAdjustments class and a handle on its setCompatibilityInfo method,
 * whose parameter type is taken from CompatibilityInfoReflect.clazz.
 */
package hiddenapi.view;

import app.res.reflect.CompatibilityInfoReflect;
import app.reflect.MethodAccessor;
import app.reflect.Reflection;

public final class DisplayAdjustmentsHidden {
    public static final Class displayAdjustmentsClass = Reflection.load("android.view.DisplayAdjustments");

    /**
     * Mirrors the set handle in CompatibilityInfoHolderHidden, using the same parameter class.
     */
    public static final MethodAccessor setCompatibilityInfoMethod = new MethodAccessor<>()
            .withClass(displayAdjustmentsClass).withMethodName("setCompatibilityInfo")
            .withParamTypes(CompatibilityInfoReflect.clazz);
}
