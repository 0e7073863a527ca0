/*
 * Tints or untints drawables of TextViews and ImageViews with a PorterDuff color filter, applying
 * the filter only when the flag is true, which the view helpers take from the view's pressed
 * state.
 */
package com.app.android.lib.byte_ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

public class ColorUtils {
	public static void setTextDrawableColor(TextView tv, int index, int color) {
		// getCompoundDrawables returns left, top, right, bottom, so index must be 0 to 3.
		Drawable d = tv.getCompoundDrawables()[index];
		setDrawableColor(d, color, tv.isPressed());
	}

	public static void setImageDrawableColor(ImageView iv, int color) {
		setDrawableColor(iv.getDrawable(), color, iv.isPressed());
	}

	public static void setDrawableColor(Drawable d, int color, boolean enable) {
		setDrawableColorFilter(d, color, PorterDuff.Mode.SRC_ATOP, enable);
	}

	public static void setDrawableColorFilter(Drawable d, int color, PorterDuff.Mode mode, boolean enable) {
		if (d == null) {
			return;
		}
		// SRC_ATOP paints the color over the drawable's opaque pixels; false removes any filter
		// instead.
		if (enable) {
			d.setColorFilter(color, mode);
		} else {
			d.clearColorFilter();
		}
	}


}
