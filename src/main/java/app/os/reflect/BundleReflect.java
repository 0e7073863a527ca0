/*
 * Collects reflective handles for hidden Bundle members: the setDefusable(boolean) method, the
 * mParcelledData field and the putIBinder and getIBinder pair. Each accessor is built once, when
 * the class initializes, and every caller shares it.
 */
package app.os.reflect;

import android.os.Bundle;
import android.os.IBinder;

import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;

public final class BundleReflect {

    public static final Class clazz = Bundle.class;

    public static final MethodAccessor setDefusableMethod =
            new MethodAccessor().withClass(clazz).withMethodName("setDefusable").withParamTypes(boolean.class);

    /**
     * Names the field on Bundle itself, whereas BaseBundleReflect names the same field on the
     * Lollipop superclass.
     */
    public static final FieldAccessor parcelledDataField =
            new FieldAccessor().withClass(clazz).withFieldName("mParcelledData");

    /**
     * putIBinder and getIBinder take the same String key, so a binder stored under a key is read
     * back with that key.
     */
    public static final MethodAccessor putIBinderMethod =
            new MethodAccessor().withClass(clazz).withMethodName("putIBinder").withParamTypes(String.class, IBinder.class);

    public static final MethodAccessor getIBinderMethod =
            new MethodAccessor().withClass(clazz).withMethodName("getIBinder").withParamTypes(String.class);
}
