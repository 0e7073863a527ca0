/*
 * Vertical LinearLayout used as a dialog's content wrapper. It forces its measured width to a
 * fixed pixel value and centers itself in a FrameLayout parent. It paints a rounded background
 * drawable inside its padding, beneath its children. onLayout fits the drawable's bounds to the
 * current size, and onDraw paints it.
 */
package com.app.android.lib.ui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.android.lib.ResourceIds;
import com.app.android.lib.byte_ui.DensityUtils;

public class DialogContainer extends LinearLayout {
    private Drawable background;
    private int width;

    public DialogContainer(Context context, int width) {
        super(context);
        this.width = width;
        setOrientation(LinearLayout.VERTICAL);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        // ViewGroups skip onDraw by default; without this call the background would never be
        // painted.
        setWillNotDraw(false);
        background = getResources().getDrawable(ResourceIds.drawable.shape_white_round_8);
    }

    public DialogContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgDrawable(Drawable background) {
        this.background = background;
        invalidate();
    }

    public int getDlgWidth() {
        // Casts to FrameLayout.LayoutParams, so it throws a ClassCastException if the layout
        // params have been replaced with another type.
        return ((FrameLayout.LayoutParams) getLayoutParams()).width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw returns, so the background ends up beneath them.
        super.onDraw(canvas);
        if (background != null) {
            canvas.save();
            background.draw(canvas);
            canvas.restore();
        }
    }

    public static ViewGroup wrap(View view) {
        // As wide as BaseDialog's containers: the screen less 30 dp a side.
        ViewGroup container = new DialogContainer(view.getContext(),
                view.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(30.0F) * 2);
        container.addView(view);
        return container;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always forced to the value given at construction.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (background != null) {
            final int left = getPaddingLeft();
            final int top = getPaddingTop();
            final int right = getWidth() - getPaddingRight();
            final int bottom = getHeight() - getPaddingBottom();
            // Example: with a width of 960 and 20 px of padding on each side, the horizontal
            // bounds run from 20 to 940.
            background.setBounds(left, top, right, bottom);
        }
    }
}
