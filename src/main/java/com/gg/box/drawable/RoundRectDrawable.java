/*
 * A ColorDrawable that paints a rounded-rectangle path in one color, optionally as a stroke and
 * fading to a faint tint while pressed, or hands all painting to an inner drawable instead.
 * Setters only store values; the path is rebuilt in onBoundsChange, so shape settings (circular,
 * stroke, radius, corner steps, inner drawable) take effect on the next bounds change and belong
 * before withBounds or setBounds. draw wraps the painting between onPreDraw and onPostDraw hooks
 * for subclasses, and setState just records the state array that draw reads.
 */
package com.gg.box.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import com.app.android.lib.byte_ui.RoundBitmapUtils;

/**
 * 描述：圆角矩形背景，可描边，按下时变色
 */
public class RoundRectDrawable extends ColorDrawable {
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mStrokeWidth;
    protected int mColor;
    protected boolean strokeEnabled;
    protected boolean circular;
    protected float radiusX;
    protected float radiusY;
    protected int mWidth;
    protected int mHeight;
    protected Drawable innerDrawable;
    protected int[] states = null;
    protected Path path = new Path();
    /**
     * Passed with the radii to RoundBitmapUtils.createRoundRectPath whenever the path is rebuilt.
     */
    protected int cornerSteps = 15;

    public RoundRectDrawable setStroke(boolean enabled, float width) {
        this.strokeEnabled = enabled;
        mStrokeWidth = width;
        return this;
    }

    public RoundRectDrawable withColor(int color) {
        this.mColor = color;
        return this;
    }

    public RoundRectDrawable setCircular(boolean circular) {
        this.circular = circular;
        return this;
    }

    public RoundRectDrawable setWidth(int width) {
        this.mWidth = width;
        return this;
    }

    public RoundRectDrawable setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    public RoundRectDrawable setRadius(float radius) {
        this.radiusX = radius;
        this.radiusY = radius;
        return this;
    }

    public RoundRectDrawable setRadiusX(float radiusX) {
        this.radiusX = radiusX;
        return this;
    }

    public RoundRectDrawable setRadiusY(float radiusY) {
        this.radiusY = radiusY;
        return this;
    }

    public RoundRectDrawable setCornerSteps(int cornerSteps) {
        this.cornerSteps = cornerSteps;
        return this;
    }

    public RoundRectDrawable withBounds(int left, int top, int right, int bottom) {
        setBounds(left, top, right, bottom);
        return this;
    }

    public RoundRectDrawable setInnerDrawable(Drawable drawable) {
        this.innerDrawable = drawable;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        onPreDraw(canvas);
        //== draw round rect
        canvas.save();
        if (innerDrawable == null) {
            if (strokeEnabled) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mStrokeWidth);
            }
            if (states == null) {
                mPaint.setColor(mColor);
            } else if (states.length == 0) {
                mPaint.setColor(mColor);
            } else {
                // The state array is in the view's flag order, not sorted, so it is searched whole.
                if (StateSet.stateSetMatches(new int[]{android.R.attr.state_pressed}, states)) {
                    // Keeps the RGB and forces alpha to 0x10: the mask leaves only bit 28 of the
                    // alpha byte and the OR sets it, so 0xFF3366CC becomes 0x103366CC.
                    mPaint.setColor(mColor & 0x10ffffff | 0x10000000);
                } else {
                    mPaint.setColor(mColor);
                }
            }
            // The path is built from origin 0,0, so the canvas moves to the bounds' corner; the
            // restore below undoes this before onPostDraw runs.
            canvas.translate(getBounds().left, getBounds().top);
            canvas.drawPath(path, mPaint);
            // Style goes back to FILL because a later draw with stroke disabled never sets it.
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            innerDrawable.draw(canvas);
        }
        canvas.restore();
        onPostDraw(canvas);
    }

    protected void onPreDraw(Canvas canvas) {
    }

    protected void onPostDraw(Canvas canvas) {
    }


    @Override
    protected void onBoundsChange(Rect bounds) {
        if (circular) {
            // Circular overrides any set radius with half the height, integer-divided, so a
            // 25px-high bounds gives radius 12.
            this.radiusX = bounds.height() / 2;
            this.radiusY = bounds.height() / 2;
        }
        path.reset();
        int offsetX = 0;
        int offsetY = 0;
        if (strokeEnabled) {
            // The cast binds before the division, so a 3.6 stroke gives 3 / 2 = 1; the rectangle
            // is inset by that on each side to pull the stroke, which is centred on the path,
            // inward.
            offsetX = (int) mStrokeWidth / 2;
            offsetY = (int) mStrokeWidth / 2;
        }
        path.addPath(RoundBitmapUtils.createRoundRectPath(offsetX, offsetY, bounds.width() - offsetX, bounds.height() - offsetY, radiusX, radiusY, cornerSteps));
        if (innerDrawable != null) {
            innerDrawable.setBounds(bounds);
        }
    }

    @Override
    public boolean setState(int[] stateSet) {
        states = stateSet;
        // The array is kept as given for draw to read, and true is returned every time.
        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }
}
