/*
 * Describes Application's hidden attach method taking one Context, through which a base context is
 * bound to an Application instance.
 */
package app.ipc;

import android.app.Application;
import android.content.Context;

import app.reflect.MethodAccessor;

public final class ApplicationReflect {
    public final static Class clazz = Application.class;

    public final static MethodAccessor attachMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("attach")
            .withParamTypes(Context.class);
}
