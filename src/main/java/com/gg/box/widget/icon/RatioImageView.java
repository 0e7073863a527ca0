/*
 * Sizes an image view to a fixed width:height ratio and wraps image setting and drawing in
 * exception guards. The ratio comes from XML, a constructor or the setters. While either part is
 * not positive, measuring is left to ImageView unchanged. Otherwise onMeasure derives one side
 * from the other and passes both as specs to the platform measure.
 */
package com.gg.box.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.gg.box.StyleableIds;
import com.gg.gamebox.R;

public class RatioImageView extends ImageView {

    /**
     * A value of -1 marks the ratio as unset.
     */
    protected int ratioX = -1;
    protected int ratioY = -1;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, int ratioX, int ratioY) {
        super(context);
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.StyleableArrays.RatioImageView);
        ratioX = ta.getInt(R.styleable.RatioImageView_ratioX, -1);
        ratioY = ta.getInt(R.styleable.RatioImageView_ratioY, -1);
        ta.recycle();
    }

    /**
     * This only stores the ratio; it takes effect at the next measure pass, because no layout is
     * requested here.
     */
    public void setRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    /**
     * Any exception thrown while setting the bitmap is discarded.
     */
    public void setBitmapSafe(Bitmap bitmap, String cacheKey) {
        try {
            super.setImageBitmap(bitmap);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        try {
            super.setImageDrawable(drawable);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        try {
            super.setImageURI(uri);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both parts must be positive, which also keeps the converters from dividing by zero.
        if (ratioY > 0 && ratioX > 0) {
            // 宽度确定，高度不确定，计算高度
            if (width_mode == MeasureSpec.EXACTLY) {
                // Example with a 16:9 ratio and an exact width of 320: height = 320 * 9 / 16 =
                // 180, which is then made exact.
                height = widthToHeight(width);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            // 宽度不确定，高度确定，计算宽度
            else if (height_mode == MeasureSpec.EXACTLY) {
                width = heightToWidth(height);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            } else {
                // 都不确定，默认宽度为准
                height = widthToHeight(width);
                // When neither side is exact, the width size (an upper bound or an unspecified
                // value) still drives the derived height.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected int heightToWidth(int height) {
        // Integer math truncates; multiplying before dividing keeps precision, for example height
        // 100 at 4:3 gives 133.
        return height * ratioX / ratioY;
    }

    protected int widthToHeight(int width) {
        return width * ratioY / ratioX;
    }

    public int getRatio_x() {
        return ratioX;
    }

    public int getRatio_y() {
        return ratioY;
    }

    public void setRatio_x(int ratio_x) {
        this.ratioX = ratio_x;
    }

    public void setRatio_y(int ratio_y) {
        this.ratioY = ratio_y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing errors are swallowed, leaving the frame without the image.
        try {
            super.onDraw(canvas);
        } catch (Exception ex) {
        }
    }
}
