/*
 * Resolves the hidden IServiceConnection binder interface, two overloads of its connected method,
 * and the Stub's static asInterface, which turns a raw IBinder into that interface.
 */
package app.ipc;

import android.content.ComponentName;
import android.os.IBinder;

import app.reflect.MethodAccessor;
import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

public final class ServiceConnectionHolder {
    public static final Class serviceConnectionClass = Reflection.load("android.app.IServiceConnection");
    /**
     * Both handles use the name connected, but they bind to different overloads: this one has a
     * trailing boolean parameter and the next has only ComponentName and IBinder.
     */
    public static final MethodAccessor connectedWithFlag = new MethodAccessor().withClass(serviceConnectionClass).withMethodName("connected").withParamTypes(ComponentName.class, IBinder.class, boolean.class);
    public static final MethodAccessor connected = new MethodAccessor().withClass(serviceConnectionClass).withMethodName("connected").withParamTypes(ComponentName.class, IBinder.class);

    public static final class ServiceConnectionStubHolder {
        public static final Class serviceConnectionStubClass = Reflection.load("android.app.IServiceConnection$Stub");
        /**
         * Lives in the nested holder, so the Stub class is only loaded once this handle is first
         * used.
         */
        public static final StaticMethodAccessor asInterfaceMethod = new StaticMethodAccessor().withClass(serviceConnectionStubClass).withMethodName("asInterface").withParamTypes(IBinder.class);
    }
}
