/*
 * Resolves the hidden connectivity binder interface by name; the nested holder resolves its Stub
 * class on first use.
 */
package hiddenapi.net;

import app.reflect.Reflection;

public final class ConnectivityManagerHidden {
    public static final Class connectivityManagerClass = Reflection.load("android.net.IConnectivityManager");

    public static final class Stub {
        public static final Class connectivityManagerStubClass = Reflection.load(
                "android.net.IConnectivityManager$Stub");
    }
}
