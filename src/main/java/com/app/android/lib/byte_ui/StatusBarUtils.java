/*
 * Manages an activity's status bar: making it transparent with content drawn underneath, switching
 * its icons between dark and light, hiding the bars for full screen, and measuring the status and
 * navigation bars. Icon colour goes through setStatusBarDarkMode. From API 23 it uses the platform
 * light-status-bar flag; below that it uses a MIUI or Flyme window flag set by reflection.
 * Reflection and window failures are swallowed, so unsupported devices keep their current look.
 * The singleton measures the status bar height once, when it is first created.
 */
package com.app.android.lib.byte_ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.app.android.lib.application.LibApplication;

import app.reflect.BuildInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 修改状态栏为全透明
 */
public class StatusBarUtils {

    private static volatile StatusBarUtils instance;

    /**
     * Style codes accepted by setDarkMode; any other value does nothing.
     */
    public static final int MIUI_STYLE = 0;
    public static final int FLYME_STYLE = 1;
    public static final int MARSHMALLOW_STYLE = 2;

    public static StatusBarUtils getInstance() {
        if (instance == null) {
            synchronized (StatusBarUtils.class) {
                if (instance == null) {
                    instance = new StatusBarUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The status bar height is read once, here, from LibApplication.sInstance. That field must be
     * set before the first getInstance() call, and later changes to the status bar are not seen.
     */
    private StatusBarUtils() {
        initStatusBarHeight(LibApplication.sInstance);
    }

    // 设置透明通知栏
    public void setTranslucent(Activity activity, boolean isfullScreen) {
        // Below KitKat no translucency is applied, but the icons are still reset. The dark mode
        // call comes last because on API 23 and up clearing the light flag masks the current
        // visibility, so the layout flags just set are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentLollipop(activity, isfullScreen);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentKitKat(activity, true, isfullScreen);
        }
        setStatusBarDarkMode(activity, false);
    }

    /**
     * 设置5.0以上系统状态栏透明
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setTranslucentLollipop(Activity activity, boolean isfullScreen) {
        Window window = activity.getWindow();
        try {
            // FLAG_TRANSLUCENT_STATUS would override setStatusBarColor, so it is cleared.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, added below, is required for the window to paint
            // the transparent colour.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (isfullScreen) {
                // LAYOUT_FULLSCREEN lets content draw under the status bar. In full-screen mode
                // the navigation bar is also hidden, and IMMERSIVE keeps it hidden until the user
                // swipes.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On Android P and up, content may extend into a display cutout along the short
                // edges.
                window.getAttributes().layoutInDisplayCutoutMode = LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
    }


    /**
     * 设置4.4以上系统状态栏透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentKitKat(Activity activity, Boolean statusBarTintEnabled, boolean isfullScreen) {
        Window win = activity.getWindow();
        LayoutParams winParams = win.getAttributes();
        try {
            if (statusBarTintEnabled) {
                // setTranslucent always passes true here, so the status bar is made translucent.
                winParams.flags |= LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                winParams.flags &= LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }
            if (isfullScreen) {
                winParams.flags |= LayoutParams.FLAG_DIM_BEHIND;
            }
            win.setAttributes(winParams);
        } catch (Exception e) {
        }
    }

    /**
     * Pixel height of the status bar, or 0 if the internal resource lookup failed.
     */
    private int mStatusBarHeight = 0;

    protected void initStatusBarHeight(Context context) {
        try {
            // Reads the id of the internal status_bar_height dimension by reflection; any failure
            // leaves mStatusBarHeight at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            int resId = c.getField("status_bar_height").getInt(obj);
            mStatusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
        }
    }

    /**
     * true sets dark icons, false clears them. From API 23 the platform flag is used, and the MIUI
     * and Flyme hooks are tried only below 23.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkmode) {
        // The checks run in order, so a MIUI or Flyme device on API 23 or later uses the platform
        // flag. On older devices that are neither, nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            setDarkMode(activity, MARSHMALLOW_STYLE, darkmode);
        else if (BuildInfo.isMiui())
            setDarkMode(activity, MIUI_STYLE, darkmode);
        else if (RomUtils.isFlyme())
            setDarkMode(activity, FLYME_STYLE, darkmode);
    }


    public static void setDarkMode(Activity activity, int style, boolean dark) {
        switch (style) {
            case MIUI_STYLE:
                setMiuiDarkMode(activity, dark);
                break;
            case FLYME_STYLE:
                setMeizuDarkMode(activity, dark);
                break;
            case MARSHMALLOW_STYLE:
                setMarshmallowDarkMode(activity, dark);
                break;
        }
    }

    /**
     * A light status bar means dark icons, so this passes true.
     */
    public static void setLightStatusBar(Activity activity) {
        setStatusBarDarkMode(activity, true);
    }

    /**
     * Restores light icons; setTranslucent makes the same call.
     */
    public static void clearLightStatusBar(Activity activity) {
        setStatusBarDarkMode(activity, false);
    }

    /**
     * Does nothing below API 23. true replaces the whole system UI visibility, so flags set earlier
     * (hide navigation, immersive) are dropped. false clears only the light status bar flag.
     */
    public static void setMarshmallowDarkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark)
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            else
                activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Flyme exposes the dark-icon bit through hidden WindowManager.LayoutParams fields. On other
     * ROMs getDeclaredField throws NoSuchFieldException, which is swallowed, and nothing changes.
     * The bit is OR-ed in or masked out so other meizuFlags bits are kept, and setAttributes is
     * needed to apply the edited params.
     */
    public static void setMeizuDarkMode(Activity activity, boolean dark) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            Field darkFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlags.setAccessible(true);
            meizuFlags.setAccessible(true);
            int darkFlag = darkFlags.getInt(null);
            int origin = meizuFlags.getInt(winParams);
            if (dark) {
                meizuFlags.setInt(winParams, origin | darkFlag);
            } else {
                meizuFlags.setInt(winParams, origin & ~darkFlag);
            }
            win.setAttributes(winParams);
        } catch (Exception e) {
        }
    }

    /**
     * MIUI's Window.setExtraFlags(value, mask) changes only the masked bits: (flag, flag) sets the
     * dark bit and (0, flag) clears it. On other ROMs the class lookup throws and nothing happens.
     */
    public static void setMiuiDarkMode(Activity activity, boolean dark) {
        int darkFlag = 0;
        try {
            Window win = activity.getWindow();
            Class<? extends Window> clazz = activity.getWindow().getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");

            // The field is static, so the object passed to getInt is ignored.
            darkFlag = field.getInt(layoutParams);
            Method setExtraFlagsMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                //状态栏透明且黑色字体
                setExtraFlagsMethod.invoke(win, darkFlag, darkFlag);
            } else {
                //清除黑色字体
                setExtraFlagsMethod.invoke(win, 0, darkFlag);
            }

        } catch (Exception e) {
        }
    }

    /**
     * The value is fixed at construction; 0 means the lookup failed.
     */
    public int getStatusBarHeight() {
        return mStatusBarHeight;
    }

    // 全屏，隐藏底栏和顶栏
    public void setFullScreen(Activity activity, boolean isFullScreen) {
        Window window = activity.getWindow();
        // true hides both bars with IMMERSIVE_STICKY, so a swipe shows them briefly before they
        // hide again. false keeps the stable full-screen layout, so content stays under the
        // now-visible status bar. Both replace all earlier visibility flags, including the light
        // status bar flag.
        if (isFullScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            return;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * getIdentifier returns 0 when the dimension does not exist. getDimensionPixelSize(0) then
     * throws Resources.NotFoundException, which yields 0.
     */
    public static final int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        try {
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 是否显示虚拟导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        // The framework config gives the default, and the qemu.hw.mainkeys system property, read
        // through the hidden SystemProperties.get, overrides it. "1" means hardware keys and so no
        // bar, "0" forces a bar, and any other value keeps the default.
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool",
                "android");
        boolean hasNav = false;
        if (id > 0) {
            hasNav = resources.getBoolean(id);
        }
        // Check for keys
        try {
            Class systemPropertiesClass = Class
                    .forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // get is static, so the class passed as the receiver is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass,
                    "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

}
