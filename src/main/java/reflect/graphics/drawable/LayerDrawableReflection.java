/*
 * Describes LayerDrawable's isProjected method, which takes no parameters and is typed to return
 * Boolean, using the class object directly.
 */
package reflect.graphics.drawable;

import android.graphics.drawable.LayerDrawable;

import app.reflect.MethodAccessor;

/**
 * Reflection on {@link android.graphics.drawable.LayerDrawable}.
 */
public final class LayerDrawableReflection {
    public static final Class layerDrawableClass = LayerDrawable.class;

    /**
     * No parameter types are listed, so this refers to the no-argument form.
     */
    public static final MethodAccessor<Boolean> isProjectedCall
            = new MethodAccessor<Boolean>()
            .withClass(layerDrawableClass)
            .withMethodName("isProjected");
}
