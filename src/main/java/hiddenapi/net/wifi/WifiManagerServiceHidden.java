/*
 * Resolves the hidden Wi-Fi manager binder interface and its generated Stub class by name.
 */
package hiddenapi.net.wifi;

import app.reflect.Reflection;

public final class WifiManagerServiceHidden {
    public static final Class wifiManagerServiceClass = Reflection.load("android.net.wifi.IWifiManager");

    public static final class Stub {
        public static final Class wifiManagerServiceStubClass = Reflection.load(
                "android.net.wifi.IWifiManager$Stub");
    }
}
