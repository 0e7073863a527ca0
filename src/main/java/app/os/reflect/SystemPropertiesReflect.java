/*
 * Exposes the hidden SystemProperties static getters get(key), get(key, default), getInt(key, int)
 * and getLong(key, long). The two get overloads are told apart only by their parameter type lists.
 */
package app.os.reflect;

import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

public final class SystemPropertiesReflect {

    public static final Class clazz = Reflection.load("android.os.SystemProperties");

    /**
     * A lookup with only a key and no default supplied.
     */
    public static final StaticMethodAccessor<String> getStringMethod
            = new StaticMethodAccessor<String>().withClass(clazz).withMethodName("get").withParamTypes(String.class);

    /**
     * Shares the name get with getStringMethod, and its two-String parameter list selects the
     * overload that takes a default. It is left raw even though the accessor is built as String.
     */
    public static final StaticMethodAccessor getWithDefaultMethod
            = new StaticMethodAccessor<String>().withClass(clazz).withMethodName("get").withParamTypes(String.class, String.class);

    /**
     * The int parameter is the default value, matching the getInt(String, int) signature.
     */
    public static final StaticMethodAccessor<Integer> getIntMethod
            = new StaticMethodAccessor<Integer>().withClass(clazz).withMethodName("getInt").withParamTypes(String.class, int.class);

    /**
     * getLong is the overload that takes a long default; getInt takes only an int one.
     */
    public static final StaticMethodAccessor getLongMethod
            = new StaticMethodAccessor<Long>().withClass(clazz).withMethodName("getLong").withParamTypes(String.class, long.class);
}
