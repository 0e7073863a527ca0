/*
 * Checks under Robolectric that reflection handles reach hidden platform members: bundle binder
 * accessors and lazily unparcelled data, handler callbacks, system properties, objects with no
 * public constructor in location and telephony, vendor window flags, the renderscript cache
 * directory, SSID creation, download restart and a drawable query. Each test reads or writes
 * through a handle and then confirms the effect through a public API where one exists. Handles for
 * members missing on this platform level are expected to report absence or give a default value
 * instead of throwing.
 */
package app.os.reflect;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.location.ContextHubInfo;
import android.location.LocationRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiSsid;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.CellIdentityCdma;
import android.telephony.CellInfoCdma;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;

import app.ipc.DownloadManagerReflect;
import app.reflect.StaticFieldAccessor;
import app.reflect.location.LocationRequestReflect;
import hiddenapi.net.wifi.WifiConfigurationHidden;
import hiddenapi.net.wifi.WifiScannerHidden;
import hiddenapi.net.wifi.WifiSsidHidden;
import hiddenapi.view.MiuiWindowManagerHidden;
import hiddenapi.view.ThreadedRendererHidden;
import hiddenapi.view.WindowHidden;
import hiddenapi.view.WindowManagerHiddenParams;
import reflect.graphics.drawable.LayerDrawableReflection;
import reflect.location.ContextHubInfoReflection;
import reflect.renderscript.RenderScriptCacheDirBridge;
import reflect.telephony.CellIdentityCdmaReflection;
import reflect.telephony.CellInfoCdmaReflection;
import reflect.telephony.CellSignalStrengthGsmReflection;

/** OS helpers, location, cell info, ROM window flags, process setup, Wi-Fi, single handles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformReflectTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bundlesHandlersAndSystemPropertiesAreReached() {
        Bundle bundle = new Bundle();
        Binder binder = new Binder();
        // putIBinder and getIBinder are cross-checked against the public getBinder, so both
        // directions must touch the same map entry.
        BundleReflect.putIBinderMethod.invoke(bundle, "b", binder);
        assertSame(binder, bundle.getBinder("b"));
        assertSame(binder, BundleReflect.getIBinderMethod.invoke(bundle, "b"));

        // Round-tripping through a Parcel gives a Bundle whose contents stay in parcelledData
        // until first accessed.
        Parcel parcel = Parcel.obtain();
        bundle.putString("s", "v");
        parcel.writeBundle(bundle);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle();
        // No getter has run yet, so the raw parcel data is still held.
        assertNotNull(BaseBundleReflect.parcelledDataField.get(read));
        assertEquals("v", read.getString("s"));
        // The getString above unparcelled the map and cleared parcelledData, so the same read now
        // gives null; these three lines only pass in this order.
        assertNull(BaseBundleReflect.parcelledDataField.get(read));
        parcel.recycle();

        Handler.Callback callback = msg -> true;
        // Handler keeps the constructor's callback in a field, and the handle must return that
        // exact object.
        assertSame(callback, HandlerReflect.callbackField.get(new Handler(Looper.getMainLooper(), callback)));
        assertEquals(Integer.valueOf(android.os.Process.FIRST_ISOLATED_UID), ProcessReflect.firstIsolatedUid.get());
        // The runtime here reports SDK 35, so the string getter gives "35" and the typed getters
        // parse it to 35 and 35L; the second argument is the default used only when the property
        // is missing.
        assertEquals("35", SystemPropertiesReflect.getStringMethod.invoke("ro.build.version.sdk"));
        assertEquals(Integer.valueOf(35), SystemPropertiesReflect.getIntMethod.invoke("ro.build.version.sdk", 0));
        assertEquals(35L, SystemPropertiesReflect.getLongMethod.invoke("ro.build.version.sdk", 0L));
    }

    @Test
    public void locationRequestAndContextHubAreFilled() {
        LocationRequest request = new LocationRequest.Builder(1000).build();
        // The provider is written through the field handle and read back through the hidden
        // getter, which shows both reach the same state.
        LocationRequestReflect.provider.set(request, "gps");
        assertEquals("gps", LocationRequestReflect.getProviderMethod.invoke(request));
        // newInstanceCall builds the hub info without a public constructor; writing 256 into the
        // field then shows as 256 in the public getter.
        ContextHubInfo hub = (ContextHubInfo) ContextHubInfoReflection.newInstanceCall.create();
        ContextHubInfoReflection.mMaxPacketLengthBytesField.set(hub, 256);
        assertEquals(256, hub.getMaxPacketLengthBytes());
    }

    @Test
    public void fakeCellInfoIsBuilt() {
        // The fake cell is built bottom-up: the identity first with network id 5, then stored in
        // the CellInfoCdma so getCellIdentity returns it and reports 5.
        CellIdentityCdma identity = (CellIdentityCdma) CellIdentityCdmaReflection.newInstanceCall.create();
        CellIdentityCdmaReflection.mNetworkIdField.set(identity, 5);
        CellInfoCdma info = (CellInfoCdma) CellInfoCdmaReflection.newInstanceCall.create();
        CellInfoCdmaReflection.mCellIdentityCdmaField.set(info, identity);
        assertEquals(5, info.getCellIdentity().getNetworkId());
        // hasField reports false when the field is not present on this platform level.
        assertFalse(CellSignalStrengthGsmReflection.mSignalStrengthField.hasField());
    }

    @Test
    public void romWindowFlagsDefaultToZeroOnAosp() {
        // On a stock build these vendor flag handles give the default 0, and OR-ing 0 into window
        // flags changes nothing.
        assertEquals(Integer.valueOf(0), WindowManagerHiddenParams.LayoutParamsConstants.dark_status_bar_flag.get());
        assertEquals(Integer.valueOf(0), MiuiWindowManagerHidden.LayoutParamsHidden.dark_status_bar_flag.get());
        // The vendor window method is not found here, so hasMethod is false.
        assertFalse(WindowHidden.setExtraFlagsMethod.hasMethod());
    }

    @Test
    public void renderScriptCacheDirIsSetUp() {
        File dir = context.getCacheDir();
        // setupDiskCache stores the directory in the static mCacheDir of cacheDirClass; the
        // StaticFieldAccessor reads it back to check it is the same File object.
        RenderScriptCacheDirBridge.setupDiskCacheCall.invoke(dir);
        assertSame(dir, new StaticFieldAccessor<File>().withClass(RenderScriptCacheDirBridge.cacheDirClass)
                .withFieldName("mCacheDir").get());
        // The renderer variant of setupDiskCache is not found on this platform level.
        assertFalse(ThreadedRendererHidden.setupDiskCacheMethod.hasMethod());
    }

    @Test
    public void wifiSsidIsCreatedAndApSwitchDefaultsToFalse() {
        // createFromAsciiEncoded builds a WifiSsid whose toString quotes an ASCII name, so "ab"
        // prints with surrounding double quotes.
        WifiSsid ssid = (WifiSsid) WifiSsidHidden.createFromAsciiEncodedMethod.invoke("ab");
        assertEquals("\"ab\"", ssid.toString());
        assertNotNull(WifiScannerHidden.availableChannelsExtraField.get());
        // The call through the handle is expected to answer Boolean.FALSE, so callers get a
        // boolean false rather than null.
        assertEquals(Boolean.FALSE, WifiConfigurationHidden.setWifiApEnabledMethod.invoke(
                context.getSystemService(WifiManager.class), new WifiConfiguration(), true));
    }

    @Test
    public void downloadAndDrawableHandlesAreCalled() {
        assertTrue(DownloadManagerReflect.restartDownloadMethod.hasMethod());
        // Forcing one download id updates the downloads provider once, recorded by the shadow
        // content resolver as a single update statement.
        DownloadManagerReflect.forceDownloadMethod.invoke(context.getSystemService(DownloadManager.class), new long[]{1L});
        assertEquals(1, Shadows.shadowOf(context.getContentResolver()).getUpdateStatements().size());
        // isProjected on an empty LayerDrawable answers false.
        assertEquals(Boolean.FALSE, LayerDrawableReflection.isProjectedCall.invoke(new LayerDrawable(new Drawable[0])));
    }
}
