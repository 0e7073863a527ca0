/*
 * Wraps the static Message.updateCheckRecycle(int) method, and the accessor is typed Void to match
 * that method's void return.
 */
package app.os.reflect;

import android.os.Message;

import app.reflect.StaticMethodAccessor;

public final class MessageReflect {

    public static final Class clazz = Message.class;

    public static final StaticMethodAccessor updateCheckRecycleMethod =
            new StaticMethodAccessor<Void>().withClass(clazz).withMethodName("updateCheckRecycle").withParamTypes(int.class);
}
