/*
 * Loads ClientTransactionHandler by name and prepares a handle to its getActivityClient method,
 * selected by its single IBinder parameter rather than by name alone.
 */
package app.ipc;

import android.os.IBinder;

import app.reflect.MethodAccessor;
import app.reflect.Reflection;

public final class ClientTransactionHandlerHolder {
    public static final Class clientTransactionHandlerClass = Reflection.load("android.app.ClientTransactionHandler");
    public static final MethodAccessor getActivityClientMethod = new MethodAccessor().withClass(clientTransactionHandlerClass).withMethodName("getActivityClient").withParamTypes(IBinder.class);
}
