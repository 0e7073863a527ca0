/*
 * Exposes UserManager's private mService field, typed only as Object here.
 */
package app.os.reflect;

import android.os.UserManager;

import app.reflect.FieldAccessor;

public final class UserManagerReflect {

    public static final Class clazz = UserManager.class;

    public static final FieldAccessor<Object> serviceField = new FieldAccessor<Object>().withClass(clazz).withFieldName("mService");

}
