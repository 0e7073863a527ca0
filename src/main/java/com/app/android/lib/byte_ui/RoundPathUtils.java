/*
 * Builds clip or mask paths for rectangles with a chosen set of rounded corners, and centre-crops
 * bitmaps to a requested size. The ROUND_* constants are bits OR-ed into the round argument. The
 * two createRoundPath overloads fill in the origin and use one radius for both axes before handing
 * off to createRoundRectPath, which does the work. The constants and methods match
 * RoundBitmapUtils, so masks from either class agree.
 */
package com.app.android.lib.byte_ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class RoundPathUtils {

    /**
     * Uses the same bit layout as RoundBitmapUtils: right-bottom 1, left-bottom 2, right-top 4,
     * left-top 8. A round value of 0 therefore squares every corner.
     */
    public static final int ROUND_LEFT_BOTTOM = 0x00000002;
    public static final int ROUND_LEFT_TOP  = 0x00000008;
    public static final int ROUND_RIGHT_BOTTOM = 0x00000001;
    public static final int ROUND_RIGHT_TOP = 0x00000004;

    public static final int ROUND_BOTTOM =
            ROUND_LEFT_BOTTOM | ROUND_RIGHT_BOTTOM;
    public static final int ROUND_RIGHT =
            ROUND_RIGHT_TOP | ROUND_RIGHT_BOTTOM;
    public static final int ROUND_RIGHT_DIAGONAL =
            ROUND_LEFT_BOTTOM | ROUND_RIGHT_TOP;
    public static final int ROUND_ALL_EXCEPT_LEFT_TOP =
            ROUND_LEFT_BOTTOM | ROUND_RIGHT_BOTTOM | ROUND_RIGHT_TOP;
    public static final int ROUND_DIAGONAL_LEFT =
            ROUND_LEFT_TOP | ROUND_RIGHT_BOTTOM;
    public static final int ROUND_LEFT =
            ROUND_LEFT_TOP | ROUND_LEFT_BOTTOM;
    public static final int ROUND_ALL_EXCEPT_RIGHT_TOP =
            ROUND_RIGHT_BOTTOM | ROUND_LEFT_TOP | ROUND_LEFT_BOTTOM;
    public static final int ROUND_TOP =
            ROUND_RIGHT_TOP | ROUND_LEFT_TOP;
    public static final int ROUND_ALL_EXCEPT_LEFT_BOTTOM =
            ROUND_RIGHT_TOP | ROUND_RIGHT_BOTTOM | ROUND_LEFT_TOP;
    public static final int ROUND_ALL_EXCEPT_RIGHT_BOTTOM =
            ROUND_RIGHT_TOP | ROUND_LEFT_TOP | ROUND_LEFT_BOTTOM;

    public static final int ROUND_ALL =
            ROUND_RIGHT_TOP | ROUND_LEFT_TOP | ROUND_LEFT_BOTTOM | ROUND_RIGHT_BOTTOM;

    /**
     * Gives the shape for a view of the given size with its origin at 0,0; for example, radius 8
     * with ROUND_LEFT rounds only the two left corners.
     */
    static public Path createRoundPath(int width, int height, float radius, int round) {
        return createRoundPath(0, 0, width, height, radius, round);
    }

    static public Path createRoundPath(int x, int y, int width, int height, float radius, int round) {
        return createRoundRectPath(x, y, width, height, radius, radius, round);
    }

    /**
     * Builds a rounded rectangle plus an rx by ry square over each unselected corner. All parts
     * wind counter-clockwise, so the default fill is their union and those corners come out
     * square. With round set to ROUND_ALL, no squares are added.
     */
    static public Path createRoundRectPath(int x, int y, int width, int height,
                                           float rx, float ry, int round) {
        Path path = new Path();

        float left = x;
        float right = width;
        float top = y;
        float bottom = height;
        path.addRoundRect(new RectF(left, top, right, bottom), rx, ry, Path.Direction.CCW);

        if ((round & ROUND_LEFT_TOP) == 0) {
            path.addRect(left, top, left + rx, top + ry, Path.Direction.CCW);
        }
        if ((round & ROUND_RIGHT_TOP) == 0) {
            path.addRect(right - rx, top, right, top + ry, Path.Direction.CCW);
        }
        if ((round & ROUND_LEFT_BOTTOM) == 0) {
            path.addRect(left, bottom - ry, left + rx, bottom, Path.Direction.CCW);
        }
        if ((round & ROUND_RIGHT_BOTTOM) == 0) {
            path.addRect(right - rx, bottom - ry, right, bottom, Path.Direction.CCW);
        }

        return path;
    }

    /**
     * Takes the largest centred region with the width:height ratio. Example: 400x300 to 100x100
     * gives 300*100/100 = 300, so cropWidth 300 and x 50. The matrix then scales the crop to width
     * by height (100x100). width and height must be non-zero.
     */
    static public Bitmap centerCropBitmap(Bitmap bmp, int width, int height) {
        int widthOrigin = bmp.getWidth();
        int heightOrigin = bmp.getHeight();

        int x = 0;
        int y = 0;
        int cropWidth = widthOrigin;
        int cropHeight = heightOrigin;

        // Comparing cross products avoids floating-point division. If widthOrigin*height <
        // heightOrigin*width, the source is relatively taller than the target, so its height is
        // cut and x stays 0.
        if ((widthOrigin * height) < (heightOrigin * width)) {
            cropHeight = widthOrigin * height / width;
            y = (heightOrigin - cropHeight) / 2;
        } else {
            cropWidth = heightOrigin * width / height;
            x = (widthOrigin - cropWidth) / 2;
        }

        Matrix m = new Matrix();
        // The scale factors map the crop onto width by height; integer truncation in the crop size
        // can make sx and sy differ slightly.
        float sx = width * 1f / cropWidth;
        float sy = height * 1f / cropHeight;
        m.setScale(sx, sy);
        return Bitmap.createBitmap(bmp, x, y, cropWidth, cropHeight, m, true);
    }
}
