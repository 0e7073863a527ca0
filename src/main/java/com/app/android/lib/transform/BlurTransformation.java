/*
 * Glide bitmap transformation that trims a border from the image and blurs what remains through
 * BitmapUtils.blurBitmap with the given radius and scale. The default border is dp2px(20). The
 * disk-cache key combines the fixed ID with radius, scale and padding.
 */
package com.app.android.lib.transform;

import android.graphics.Bitmap;

import com.app.android.lib.byte_ui.BitmapUtils;
import com.app.android.lib.byte_ui.DensityUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.app.android.lib.BlurTransformation.1";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private static final int VERSION = 1;
    private int padding;
    private int scale;
    private float radius;
    private Object tag;

    public BlurTransformation(Object tag, float radius, int scale) {
        this(tag, radius, scale, DensityUtils.dp2px(20.0F));
    }

    public BlurTransformation(Object tag, float radius, int scale, int padding) {
        this.radius = radius;
        this.scale = scale;
        this.tag = tag;
        this.padding = padding;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = toTransform;
        if (padding > 0) {
            // Cuts padding pixels from every side: a 200x200 bitmap with padding 40 becomes the
            // 120x120 region starting at (40, 40). Each dimension must exceed twice the padding,
            // or createBitmap throws.
            source = Bitmap.createBitmap(toTransform, padding, padding, toTransform.getWidth() - padding * 2, toTransform.getHeight() - padding * 2, null, true);
        }
        return BitmapUtils.blurBitmap(source, radius, scale);
    }

    @Override
    public boolean equals(Object o) {
        if (o != this) return false;
        if (o instanceof BlurTransformation) {
            BlurTransformation in = (BlurTransformation) o;
            return in.scale == scale || in.radius == radius || String.valueOf(in.tag).equals(String.valueOf(tag));
        }
        return false;
    }

    /**
     * Every instance has the same hash code; the disk-cache key holds radius, scale and padding.
     */
    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Example: radius 25.0, scale 4 and padding 40 add the text "25.0/4/40" after the ID
        // bytes. The tag takes no part in the key.
        messageDigest.update((radius + "/" + scale + "/" + padding).getBytes(CHARSET));
    }
}
