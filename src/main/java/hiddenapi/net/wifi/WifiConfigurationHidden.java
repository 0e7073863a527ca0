/*
 * Exposes the WifiConfiguration class and a handle on WifiManager's hidden setWifiApEnabled
 * method.
 */
package hiddenapi.net.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import app.reflect.MethodAccessor;

public class WifiConfigurationHidden {
    public static final Class wifiConfigurationClass = WifiConfiguration.class;

    /**
     * Looked up on WifiManager, not WifiConfiguration, by the exact parameter list
     * (WifiConfiguration, boolean), with false set as the default Boolean result.
     */
    public static final MethodAccessor<Boolean> setWifiApEnabledMethod = new MethodAccessor<Boolean>()
            .withClass(WifiManager.class).withMethodName("setWifiApEnabled")
            .withParamTypes(WifiConfiguration.class, boolean.class).setDefaultValue(false);
}
