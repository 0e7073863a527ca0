/*
 * Tests the byte_ui helpers: rounded-corner paths and center crops from both RoundPathUtils and
 * RoundBitmapUtils, which must agree, status bar translucency and icon color, the APN proxy
 * lookup, and the blur transformation's disk cache key. Paths are checked by area through covers,
 * which subtracts the path from a one-pixel probe square and treats an empty remainder as covered.
 * Cache keys are compared as SHA-256 digests, so equal settings must feed equal bytes and a
 * changed setting must change them.
 */
package com.app.android.lib.byte_ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;

import com.app.android.lib.application.LibApplication;
import com.app.android.lib.transform.BlurTransformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.MessageDigest;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The byte_ui helpers: round paths and crops, status bar, network, blur. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LibApplication.class)
public class HelpersTest {

    /** Whether the path covers the one-pixel square at (x, y). */
    private static boolean covers(Path path, float x, float y) {
        Path probe = new Path();
        probe.addRect(x, y, x + 1, y + 1, Path.Direction.CW);
        // DIFFERENCE keeps the part of the probe pixel lying outside the path.
        probe.op(path, Path.Op.DIFFERENCE);
        RectF left = new RectF();
        // Exact bounds of that remainder are empty only when no part of the pixel is outside the
        // path.
        probe.computeBounds(left, true);
        return left.isEmpty();
    }

    @Test
    public void clearedCornersStaySquareAtAnOffset() {
        // Left, top, right and bottom edges 20, 30, 120, 90; only the right bottom corner rounds.
        for (Path path : Arrays.asList(
                RoundPathUtils.createRoundPath(20, 30, 120, 90, 10, RoundPathUtils.ROUND_RIGHT_BOTTOM),
                RoundBitmapUtils.createRoundPath(20, 30, 120, 90, 10, RoundBitmapUtils.ROUND_RIGHT_BOTTOM))) {
            // The last pixel of each square corner lies inside the path, so the square corners
            // must sit at the given edges 20 and 30, not at zero.
            assertTrue(covers(path, 20, 30));
            assertTrue(covers(path, 119, 30));
            assertTrue(covers(path, 20, 89));
            // Pixel (119, 89) lies in the corner beyond the radius-10 arc, so it is not covered.
            assertFalse(covers(path, 119, 89));
        }
    }

    @Test
    public void centerCropKeepsTheTargetRatio() {
        // A 400 by 300 source must come out exactly 100 by 100, so the crop has to scale the image
        // as well as cut it to the target ratio.
        Bitmap landscape = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (Bitmap crop : Arrays.asList(RoundPathUtils.centerCropBitmap(landscape, 100, 100),
                RoundBitmapUtils.centerCropBitmap(landscape, 100, 100))) {
            assertEquals(100, crop.getWidth());
            assertEquals(100, crop.getHeight());
        }
    }

    @Test
    public void translucentStatusBarLeavesTheTranslucentFlagOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With false, setTranslucent keeps FLAG_TRANSLUCENT_STATUS clear and instead lays the
        // content out behind the status bar through the fullscreen layout flag.
        StatusBarUtils.getInstance().setTranslucent(activity, false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decor = activity.getWindow().getDecorView();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
    }

    @Test
    public void darkStatusBarIconsAreCleared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Setting and then clearing the light status flag must leave that bit off; other
        // visibility bits are not checked.
        StatusBarUtils.setLightStatusBar(activity);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        StatusBarUtils.clearLightStatusBar(activity);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void noNetworkAndNoPreferredApnGiveNoProxy() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network there is no preferred APN to read, so the proxy is null.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(NetworkUtils.getInstance().getApnProxy());
    }

    private static String diskKey(BlurTransformation blur) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The transformation feeds its settings into the digest; the digest bytes are turned into
        // a string so keys compare with equals.
        blur.updateDiskCacheKey(digest);
        return Arrays.toString(digest.digest());
    }

    @Test
    public void blursOfOtherSettingsHaveOtherCacheKeys() throws Exception {
        // The same four arguments give the same key, while changing 10f to 20f or 4 to 8 gives a
        // different one.
        String key = diskKey(new BlurTransformation("bg", 10f, 4, 0));
        assertEquals(key, diskKey(new BlurTransformation("bg", 10f, 4, 0)));
        assertFalse(key.equals(diskKey(new BlurTransformation("bg", 20f, 4, 0))));
        assertFalse(key.equals(diskKey(new BlurTransformation("bg", 10f, 8, 0))));
    }
}
