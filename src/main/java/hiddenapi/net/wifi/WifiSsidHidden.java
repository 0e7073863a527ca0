/*
 * Resolves the hidden WifiSsid class and prepares a handle on its static createFromAsciiEncoded
 * method, matched by a single String parameter.
 */
package hiddenapi.net.wifi;

import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

public final class WifiSsidHidden {
    public static final Class wifiSsidClass = Reflection.load("android.net.wifi.WifiSsid");

    public static final StaticMethodAccessor createFromAsciiEncodedMethod = new StaticMethodAccessor<>()
            .withClass(wifiSsidClass).withMethodName("createFromAsciiEncoded")
            .withParamTypes(String.class);
}
