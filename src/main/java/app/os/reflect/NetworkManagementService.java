/*
 * Loads the hidden INetworkManagementService binder interface and its Stub by name, and each class
 * handle is resolved once, at class initialization.
 */
package app.os.reflect;

import app.reflect.Reflection;

public final class NetworkManagementService {

    public static final Class clazz = Reflection.load("android.os.INetworkManagementService");

    public static final class NetworkManagementServiceStub {

        public static final Class clazz = Reflection.load("android.os.INetworkManagementService$Stub");
    }
}
