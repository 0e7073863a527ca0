/*
 * Gives reflective access to the mParcelledData field of BaseBundle, the Bundle superclass added
 * in Lollipop, which is why the class targets that API.
 */
package app.os.reflect;

import static android.os.Build.VERSION_CODES.LOLLIPOP;

import android.annotation.TargetApi;
import android.os.BaseBundle;

import app.reflect.FieldAccessor;

@TargetApi(value = LOLLIPOP)
public final class BaseBundleReflect {

    public static final Class clazz = BaseBundle.class;

    public static final FieldAccessor parcelledDataField =
            new FieldAccessor().withClass(clazz).withFieldName("mParcelledData");
}
