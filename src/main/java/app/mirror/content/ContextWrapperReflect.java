package app.mirror.content;

import android.content.Context;
import android.content.ContextWrapper;

import app.reflect.MethodAccessor;

public final class ContextWrapperReflect {
    public final static Class clazz = ContextWrapper.class;

    /**
     * Protected attachBaseContext(Context); it throws if the wrapper already has a base context.
     */
    public final static MethodAccessor attachBaseContextMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("attachBaseContext")
            .withParamTypes(Context.class);
}
