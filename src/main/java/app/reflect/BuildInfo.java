/*
 * Reports facts about the running Android platform. Static flags compare the API level against
 * each release from 14 through 29. The methods detect vendor builds from Build.DISPLAY or from
 * system properties read through SystemPropertiesReflect, test the VM version string, and fetch
 * the preview SDK number. The flags are fixed once when the class loads, while the methods read
 * the platform again on every call.
 */
package app.reflect;

import android.os.Build;
import android.text.TextUtils;

import app.os.reflect.SystemPropertiesReflect;

/**
 * Provides a useful API to get build information details.
 */
public final class BuildInfo {

    /**
     * Each pair is computed from Build.VERSION.SDK_INT at class load and is always complementary.
     * For example, with SDK_INT 21, sdkAtLeast21 and sdkBelow22 are true while sdkAtLeast22 and
     * sdkBelow21 are false. sdkBelow15 and sdkBelowLevel15 hold the same value.
     */
    public static final boolean
            sdkAtLeast14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH,
            sdkBelow14 = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH,

            sdkBelow15 = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1,
            sdkBelowLevel15 = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1,

            sdkAtLeast16 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN,
            sdkBelow16 = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN,

            sdkAtLeast17 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1,
            sdkBelow17 = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1,

            sdkAtLeast18 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2,
            sdkBelow18 = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2,

            sdkAtLeast19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT,
            sdkBelow19 = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT,

            sdkAtLeast20 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH,
            sdkBelow20 = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH,

            sdkAtLeast21 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP,
            sdkBelow21 = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP,

            sdkAtLeast22 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1,
            sdkBelow22 = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1,

            sdkAtLeast23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M,
            sdkBelow23 = Build.VERSION.SDK_INT < Build.VERSION_CODES.M,

            sdkAtLeast24 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N,
            sdkBelow24 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N,

            sdkAtLeast25 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1,
            sdkBelow25 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1,

            sdkAtLeast26 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O,
            sdkBelow26 = Build.VERSION.SDK_INT < Build.VERSION_CODES.O,

            sdkAtLeast27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1,
            sdkBelow27 = Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1,

            sdkAtLeast28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P,
            sdkBelow28 = Build.VERSION.SDK_INT < Build.VERSION_CODES.P,

            sdkAtLeast29 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
            sdkBelow29 = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;

    public static final boolean isEmui() {

        // The display string is upper-cased first, so a value starting with lower-case emui also
        // matches.
        boolean emui = Build.DISPLAY.toUpperCase().startsWith("EMUI");
        if (emui) return true;

        // The result of this call is not used
        new StaticMethodAccessor<>().invoke();

        String emuiVersion = SystemPropertiesReflect.getStringMethod.invoke("ro.build.version.emui");
        // A null or empty property value gives false, as does a value without the EmotionUI
        // marker.
        emui = !TextUtils.isEmpty(emuiVersion) && emuiVersion.contains("EmotionUI");
        return emui;
    }

    public static final boolean isMiui() {
        // Only a non-null code above zero counts, so a result of 0 or null gives false.
        Integer miuiCodeVersion = SystemPropertiesReflect.getIntMethod.invoke("ro.miui.ui.version.code", 0);
        return miuiCodeVersion != null && miuiCodeVersion > 0;
    }

    public static final boolean isJvm2() {
        // Matches on the first character only, so a version string such as 2.1.0 gives true and
        // 1.6.0 gives false.
        return System.getProperty("java.vm.version").startsWith("2");
    }

    public static final int getPreviewSdkInt() {

        // Below API 23 the field is not read and 0 is returned.
        if (sdkAtLeast23) {

            // Throwable rather than Exception is caught, so errors such as NoSuchFieldError also
            // fall through to 0.
            try {
                return Build.VERSION.PREVIEW_SDK_INT;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return 0;
    }
}
