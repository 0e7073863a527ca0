/*
 * Converts between dp, sp and pixels and reports the screen size. All methods go through
 * DisplayMetrics read once from the application context and cached in static fields.
 */
package com.app.android.lib.byte_ui;

import android.content.Context;
import android.util.DisplayMetrics;

import com.app.android.lib.application.LibApplication;

public class DensityUtils {
	protected static DisplayMetrics mDisplayMetrics;

	protected static int widthPixels;
	protected static int heightPixels;
	/**
	 * Read when the class is first loaded, so the class must not be touched before
	 * LibApplication.onCreate has set sInstance.
	 */
	protected static Context mContext = LibApplication.sInstance;

	public static int dpToPx(float dp) {
		final float scale = getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
		// 27.5 plus 0.5, which is 28.
		return (int) (dp * scale + 0.5f);
	}

	public static int dp2px(float dp) {
		return dpToPx(dp);
	}

	public static int pxToDp(float px) {
		final float scale = getDisplayMetrics().density;
		return (int) (px / scale + 0.5f);
	}

	public static float spToPx(float sp) {
		final float scale = getDisplayMetrics().scaledDensity;
		return sp * scale;
	}

	public static float pxToSp(float px) {
		final float scale = getDisplayMetrics().scaledDensity;
		return px / scale;
	}

	public static DisplayMetrics getDisplayMetrics() {
		if (mDisplayMetrics == null) {
			mDisplayMetrics = mContext.getResources().getDisplayMetrics();
		}
		return mDisplayMetrics;
	}

	public static int getWidthPixels() {
		// Zero means not yet read; the first value fetched is kept for every later call.
		if (widthPixels == 0) {
			widthPixels = getDisplayMetrics().widthPixels;
		}
		return widthPixels;
	}

	public static int getHeightPixels() {
		if (heightPixels == 0) {
			heightPixels = getDisplayMetrics().heightPixels;
		}
		return heightPixels;
	}
}
