/*
 * Resolves the hidden WifiScanner class and prepares a handle on its static
 * GET_AVAILABLE_CHANNELS_EXTRA string constant.
 */
package hiddenapi.net.wifi;

import app.reflect.Reflection;
import app.reflect.StaticFieldAccessor;

public final class WifiScannerHidden {
    public static final Class wifiScannerClass = Reflection.load("android.net.wifi.WifiScanner");

    /**
     * The field is looked up on the class loaded above, so this handle depends on that name
     * resolving.
     */
    public static final StaticFieldAccessor<String> availableChannelsExtraField = new StaticFieldAccessor<String>()
            .withClass(wifiScannerClass).withFieldName("GET_AVAILABLE_CHANNELS_EXTRA");
}
