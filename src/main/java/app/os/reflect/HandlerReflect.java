/*
 * Exposes a Handler's private mCallback field, typed as Handler.Callback, the callback through
 * which a handler dispatches messages.
 */
package app.os.reflect;

import android.os.Handler;

import app.reflect.FieldAccessor;

public final class HandlerReflect {

    public static final Class clazz = Handler.class;

    public static final FieldAccessor<Handler.Callback> callbackField =
            new FieldAccessor<Handler.Callback>().withClass(clazz).withFieldName("mCallback");
}
