/*
 * Lets one Service object take over the framework state of another: attachService copies Service's
 * fields across, sets the target's class name, then binds the source's base context to it. The
 * remaining handles reach other Service internals, including its hidden six-argument attach
 * method.
 */
package app.ipc;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.IBinder;

import app.mirror.content.ContextWrapperReflect;
import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;
import app.reflect.Reflection;

public final class ServiceReflect {
    public final static Class clazz = Service.class;

    public static final void attachService(Service sourceService, Service service, String className) {

        // Runs first, so the class name written next wins over any value carried across from the
        // source.
        Reflection.copyFields(sourceService, service, clazz);

        ServiceReflect.className.set(service, className);

        // give the target service the source service's base context
        ContextWrapperReflect.attachBaseContextMethod.invoke(service, sourceService.getBaseContext());
    }


    public final static FieldAccessor activityManager = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mActivityManager");

    public final static MethodAccessor detachAndCleanUpMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("detachAndCleanUp");

    public final static FieldAccessor className = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mClassName");

    /**
     * attach takes six arguments; its ActivityThread parameter type comes from
     * ActivityThreadReflect.clazz because that class is hidden from apps.
     */
    public final static MethodAccessor attachMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("attach")
            .withParamTypes(Context.class, ActivityThreadReflect.clazz, String.class, IBinder.class, Application.class, Object.class);
}
