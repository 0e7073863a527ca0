/*
 * Loads IActivityTaskManager and its nested Stub by binary name, and exposes
 * Stub.asInterface(IBinder), the static call that turns a raw binder into the typed interface
 * proxy.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

public final class IActivityTaskManagerReflect {
    public final static Class clazz = Reflection.load("android.app.IActivityTaskManager");

    public static final class ActivityTaskManagerStubReflect {
        public final static Class clazz = Reflection.load("android.app.IActivityTaskManager$Stub");

        /**
         * Typed IInterface because the concrete proxy type is hidden.
         */
        public final static StaticMethodAccessor<IInterface> asInterfaceMethod = new StaticMethodAccessor<IInterface>()
                .withClass(clazz)
                .withMethodName("asInterface")
                .withParamTypes(IBinder.class);
    }
}
