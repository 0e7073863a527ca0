/*
 * Exposes Toast's private static sService field, which is read without needing a Toast instance.
 */
package app.widget.reflect;

import android.widget.Toast;

import app.reflect.StaticFieldAccessor;

public final class ToastReflect {

    public static final Class clazz = Toast.class;

    public static final StaticFieldAccessor<Object> serviceField = new StaticFieldAccessor<Object>().withClass(clazz).withFieldName("sService");
}
