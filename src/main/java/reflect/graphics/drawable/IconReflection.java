/*
 * Holds private accessors for Icon's internal mObj1, mString1 and mType fields, built from the
 * Icon class object, together with type constants for comparing against mType. @TargetApi limits
 * lint checks here to API 23.
 */
package reflect.graphics.drawable;

import android.annotation.TargetApi;
import android.os.Build;

import app.reflect.FieldAccessor;

/**
 * Reflection on {@link android.graphics.drawable.Icon}.
 */
@TargetApi(Build.VERSION_CODES.M)
public final class IconReflection {
    private static final Class iconClass = android.graphics.drawable.Icon.class;

    private static final FieldAccessor<Object> mObj1Field
            = new FieldAccessor<Object>()
            .withClass(iconClass)
            .withFieldName("mObj1");

    private static final FieldAccessor<String> mString1Field
            = new FieldAccessor<String>()
            .withClass(iconClass)
            .withFieldName("mString1");

    private static final FieldAccessor<Integer> mTypeField
            = new FieldAccessor<Integer>()
            .withClass(iconClass)
            .withFieldName("mType");

    /**
     * These values are meaningful only if they match the type codes that Icon itself stores in
     * mType.
     */
    private static final int TYPE_BITMAP = 1;
    private static final int TYPE_RESOURCE = 2;
}
