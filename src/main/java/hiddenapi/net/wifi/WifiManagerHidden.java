/*
 * Builds handles on WifiManager's hidden service fields: the per-instance mService and the static
 * sService.
 */
package hiddenapi.net.wifi;

import android.net.wifi.WifiManager;

import app.reflect.FieldAccessor;
import app.reflect.StaticFieldAccessor;

public final class WifiManagerHidden {
    public static final Class wifiManagerClass = WifiManager.class;

    /**
     * An instance field, so each access needs a WifiManager object; sService below belongs to the
     * class.
     */
    public static final FieldAccessor<Object> mServiceField = new FieldAccessor<Object>().withClass(
            wifiManagerClass).withFieldName("mService");

    public static final StaticFieldAccessor<Object> sServiceField = new StaticFieldAccessor<>()
            .withClass(wifiManagerClass).withFieldName("sService");
}
