/*
 * Adds fixed-width blank space to styled text. appendSpace adds one space character and covers it
 * with a replacement span that reports a set pixel width and draws nothing, so the gap's size does
 * not depend on the font.
 */
package com.gg.box.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import com.app.android.lib.byte_ui.DensityUtils;

/**
 * Blank gaps of a fixed width inside styled text.
 */
public class SpaceUtils {

    /**
     * Appends one character drawn as an empty gap dp wide.
     */
    public static void appendSpace(SpannableStringBuilder builder, float dp) {
        int start = builder.length();
        // Adds a real character for the span to replace, so the builder grows by one.
        builder.append(" ");
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the span; dp is
        // converted to pixels once, here.
        builder.setSpan(new SpaceSpan(DensityUtils.dp2px(dp)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static class SpaceSpan extends ReplacementSpan {
        private final int width;

        SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Only the width is given; fm is left unchanged, so the line height comes from the
            // surrounding text.
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        }
    }
}
