/*
 * Shows its drawable centered at its intrinsic size and tinted with the main color. While
 * attached, it turns the drawable 30 degrees each frame and redraws every 40 ms, so it spins.
 */
package com.gg.box.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qq.e.R;

public class DlgLoadingIconView extends ImageView {
    private static final long frameDelay = 40;
    private boolean spinning = false;
    private float rotation = 0.0f;

    public DlgLoadingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must supply a drawable, because it is dereferenced here. SRC_IN keeps the
        // drawable's alpha shape but paints it in the main color.
        getDrawable().setColorFilter(getResources().getColor(R.color.color_main), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // mutate gives this view its own drawable state, so the color filter does not reach other
        // drawables loaded from the same resource.
        super.setImageDrawable(drawable.mutate());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        Drawable d = getDrawable();
        int left = (getWidth() - d.getIntrinsicWidth()) / 2;
        int top = (getHeight() - d.getIntrinsicHeight()) / 2;
        int right = left + d.getIntrinsicWidth();
        int bottom = top + d.getIntrinsicHeight();
        d.setBounds(left, top, right, bottom);
        getDrawable().draw(canvas);
        canvas.restore();
        // Twelve 30-degree steps make one full turn, so at 40 ms per frame a turn takes at least
        // about 480 ms.
        rotation = (rotation + 30) % 360;
        if (spinning) {
            postInvalidateDelayed(frameDelay);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spinning = true;
        // The first frame is queued here; onDraw reposts only while spinning is true, so clearing
        // it on detach ends the loop.
        postInvalidateDelayed(frameDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinning = false;
    }

}
