/*
 * Makes rounded or circular copies of bitmaps and centre-crops them to a target size. Each
 * rounding method draws an anti-aliased mask shape into a new ARGB_8888 bitmap of the source size.
 * It then draws the source through a PorterDuff mode, SRC_IN by default, so only pixels under the
 * mask remain. The corner choice is a bit mask of the ROUND_* constants, which createRoundRectPath
 * turns into the mask path; this path code and these constants match RoundPathUtils.
 */
package com.app.android.lib.byte_ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 操作Bitmap的帮助类
 *
 */
public class RoundBitmapUtils {

    /**
     * Corner bits are right-bottom 1, left-bottom 2, right-top 4 and left-top 8. The combined
     * constants OR these together, so ROUND_ALL is 0xF and ROUND_TOP is 0xC.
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
     * Keeps the pixels inside the oval inscribed in the bitmap's bounds. A non-square source gives
     * an ellipse rather than a circle, and the corners become transparent.
     */
    static public Bitmap circleCrop(Bitmap bitmap) {
        final int sourceWidth = bitmap.getWidth();
        final int sourceHeight = bitmap.getHeight();

        Bitmap out = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);

        Paint paint = new Paint();

        Rect src = new Rect(0, 0, sourceWidth, sourceHeight);
        RectF dest = new RectF(src);
        paint.setAntiAlias(true);

        // Clears to fully transparent so that areas outside the oval have zero alpha and SRC_IN
        // drops the source there.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        canvas.drawOval(dest, paint);

        // SRC_IN keeps source pixels only where the oval has already put alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, src, paint);

        return out;
    }

    static public Bitmap roundBitmap(Bitmap bmp, int radius, int round) {
        return roundBitmap(bmp, radius, round, PorterDuff.Mode.SRC_IN);
    }

    static public Bitmap roundBitmap(Bitmap bmp, int radius, int round, Mode srcMode) {
        return roundBitmap(bmp, radius, round, srcMode, Color.BLACK);
    }

    /**
     * color paints the mask; with SRC_IN only its alpha affects the result, while other modes may
     * show the colour itself.
     */
    static public Bitmap roundBitmap(Bitmap bmp, int radius, int round, Mode srcMode, int color) {
        return roundBitmap(bmp, radius, round, srcMode, color, -1);
    }

    /**
     * radius is in pixels and serves as both the x and y radius. The source is drawn unscaled at
     * the origin, so the output keeps the source size.
     */
    static public Bitmap roundBitmap(Bitmap bmp, int radius, int round, Mode srcMode, int color, int divide) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        Path path = createRoundPath(w, h, radius, round);
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setColor(color);
        // The mask is drawn first and the bitmap second, with the transfer mode; in the other
        // order the mode would apply against an empty canvas.
        canvas.drawPath(path, paint);

        paint.setXfermode(new PorterDuffXfermode(srcMode));

        canvas.drawBitmap(bmp, 0, 0, paint);

        return output;
    }

    static public Path createRoundPath(int width, int height, float radius, int round) {
        return createRoundPath(0, 0, width, height, radius, round);
    }

    static public Path createRoundPath(int x, int y, int width, int height, float radius, int round) {
        return createRoundRectPath(x, y, width, height, radius, radius, round);
    }

    /**
     * Adds the full rounded rectangle, then a square of radius size over each corner whose bit is
     * clear, which fills that corner back to square. All subpaths wind counter-clockwise, so the
     * default winding fill takes their union. Example: 100x100, radius 10, ROUND_TOP (0xC) leaves
     * bits 1 and 2 clear, so the squares (0,90)-(10,100) and (90,90)-(100,100) square off the
     * bottom corners.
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
     * Same crop as RoundPathUtils.centerCropBitmap. The output is width by height, and width and
     * height must be non-zero.
     */
    static public Bitmap centerCropBitmap(Bitmap bmp, int width, int height) {
        int widthOrigin = bmp.getWidth();
        int heightOrigin = bmp.getHeight();

        int x = 0;
        int y = 0;
        int cropWidth = widthOrigin;
        int cropHeight = heightOrigin;

        // Taller-source example: 300x400 to 100x100 gives 300*100 < 400*100, so cropHeight =
        // 300*100/100 = 300 and y = 50, and both scales are then 100/300.
        if ((widthOrigin * height) < (heightOrigin * width)) {
            cropHeight = widthOrigin * height / width;
            y = (heightOrigin - cropHeight) / 2;
        } else {
            cropWidth = heightOrigin * width / height;
            x = (widthOrigin - cropWidth) / 2;
        }

        Matrix m = new Matrix();
        float sx = width * 1f / cropWidth;
        float sy = height * 1f / cropHeight;
        m.setScale(sx, sy);
        // createBitmap applies the matrix to the x, y, cropWidth, cropHeight region, and filter
        // true smooths the scaled pixels.
        return Bitmap.createBitmap(bmp, x, y, cropWidth, cropHeight, m, true);
    }
}
