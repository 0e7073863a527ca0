/*
 * Builds a StaticLayout from fluent settings and clips the text when it wraps past maxLines. The
 * setters only store values, and nothing is measured until build. Build sets up the builder's
 * single TextPaint, lays the text out once to count lines, and on overflow cuts it at the end of
 * the last allowed line. It may add a suffix, which can be colored, and then lays the text out
 * again. Shadow settings go onto the paint only after layout.
 */
package com.gg.box.text;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.app.android.lib.byte_ui.ActivityUtils;

public class EllipsizeLayoutBuilder {

    /**
     * The suffix used when ellipsize is on and ellipsisText is null or empty.
     */
    public static final String ELLIPSIS = "...";

    /**
     * Passed to TextPaint.setTextSize in pixels, and stays 0 unless it is set.
     */
    private float textSize = 0;
    private int mTextColor = Color.TRANSPARENT;
    /**
     * Color.TRANSPARENT means the appended suffix gets no color span of its own and takes the
     * paint color.
     */
    private int ellipsisColor = Color.TRANSPARENT;
    private boolean fakeBold = false;
    /**
     * The layout width in pixels, and also the x limit used to find the cut point on the last kept
     * line.
     */
    private int width = 0;

    private float lineSpacingMultiplier = 1f;
    private float lineSpacingExtra = 0f;

    /**
     * Compared with the first layout's line count; the default never triggers clipping.
     */
    private int maxLines = Integer.MAX_VALUE;
    /**
     * When false, overflowing text is cut with no suffix at all.
     */
    private boolean ellipsize = false;

    /**
     * No setter changes this, so every layout is built with ALIGN_NORMAL.
     */
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    /**
     * Each build reconfigures this paint, and the returned Layout draws with it.
     */
    private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence source = null;

    /**
     * A custom suffix; when it is null or empty, build uses ELLIPSIS instead.
     */
    private CharSequence ellipsisText = null;

    private boolean singleLine = false;
    private boolean includePad = false;
    /**
     * The shadow is applied only if radius, dx or dy is positive; see build.
     */
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    /**
     * Null is accepted here, and build lays it out as empty text.
     */
    public EllipsizeLayoutBuilder setText(CharSequence text) {
        this.source = text;
        return this;
    }

    public EllipsizeLayoutBuilder setEllipsisText(CharSequence text) {
        this.ellipsisText = text;
        return this;
    }

    public EllipsizeLayoutBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public EllipsizeLayoutBuilder setTextColor(int textColor) {
        this.mTextColor = textColor;
        return this;
    }

    public EllipsizeLayoutBuilder setFakeBold(boolean fakeBold) {
        this.fakeBold = fakeBold;
        return this;
    }

    public EllipsizeLayoutBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * When the text overflows, build looks up line maxLines - 1, so this is taken to be at least
     * 1.
     */
    public EllipsizeLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public EllipsizeLayoutBuilder setIncludePad(boolean enabled) {
        this.includePad = enabled;
        return this;
    }

    public EllipsizeLayoutBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public EllipsizeLayoutBuilder setLineSpacingExtra(float extra) {
        this.lineSpacingExtra = extra;
        return this;
    }

    public EllipsizeLayoutBuilder setEllipsize(boolean enabled) {
        this.ellipsize = enabled;
        return this;
    }

    public EllipsizeLayoutBuilder setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        return this;
    }

    public EllipsizeLayoutBuilder setEllipsisColor(int color) {
        this.ellipsisColor = color;
        return this;
    }

    /**
     * Only stores the values; build puts them on the paint after the layout is made.
     */
    public EllipsizeLayoutBuilder setShadowLayer(float radius, float dx, float dy, int color) {
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = color;
        return this;
    }

    /**
     * Returns the clipped layout when the text overflows. It also replaces source with the clipped
     * text, so a repeat call starts from that shorter text.
     */
    public Layout build() {
        // Null text becomes empty text, which gives a layout with no characters instead of passing
        // null to StaticLayout.
        if (source == null) {
            source = "";
        }
        // The paint has to be set before either StaticLayout is built, because line breaks are
        // measured with its size and boldness.
        paint.setTextSize(textSize);
        paint.setColor(mTextColor);
        paint.setFakeBoldText(fakeBold);

        // The first pass runs over the full text only to count lines and find where the last
        // allowed line ends.
        Layout newLayout = new StaticLayout(source, paint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, false);
        // Too many lines: cut the text at the end of the last allowed line, optionally appending an ellipsis
        if (newLayout.getLineCount() > maxLines) {
            if (ellipsize) {
                int index;
                // TextUtils.isEmpty treats null and zero-length custom text alike, so both fall
                // back to ELLIPSIS.
                boolean hasEllipsisText = !TextUtils.isEmpty(ellipsisText);
                if (hasEllipsisText) {
                    // Gets the character offset nearest an x that leaves room for the suffix. For
                    // example, with width 300 and a suffix measuring 24 px, it asks for the offset
                    // at x 276 on line maxLines - 1.
                    index = newLayout.getOffsetForHorizontal(maxLines - 1, width - paint.measureText(ellipsisText, 0, ellipsisText.length()));
                } else {
                    index = newLayout.getOffsetForHorizontal(maxLines - 1, width - paint.measureText(ELLIPSIS));
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Keeps the characters before the offset and drops everything after it, later
                // lines included.
                builder.append(source.subSequence(0, index));
                if (ellipsisColor != Color.TRANSPARENT) {
                    // The span runs from start to end, so it covers only the suffix and the kept
                    // text stays in the paint color.
                    int start = builder.length();
                    builder.append(hasEllipsisText ? ellipsisText : ELLIPSIS);
                    int end = builder.length();
                    ActivityUtils.setSpan(builder, new ForegroundColorSpan(ellipsisColor), start, end);
                } else {
                    builder.append(hasEllipsisText ? ellipsisText : ELLIPSIS);
                }
                // The builder replaces source so the second layout sees the suffix and its color
                // span.
                source = builder;
            } else {
                // Without a suffix, the cut point is the offset nearest the right edge of the last
                // kept line.
                int index = newLayout.getOffsetForHorizontal(maxLines - 1, width);
                source = source.subSequence(0, index);
            }
            // The second pass over the clipped text, with the same paint and spacing, is the
            // layout that gets returned.
            newLayout = new StaticLayout(source, paint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, false);
        }
        // Only positive values count, so with dx -2, dy 0 and radius 0 no shadow is set. The
        // shadow still shows in the returned layout, which draws with this same paint.
        if (shadowDx > 0 || shadowDy > 0 || shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
        return newLayout;
    }
}
