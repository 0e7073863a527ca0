/*
 * Spins its drawable as a loading mark. Each frame draws the drawable centered at its intrinsic
 * size and rotated about the view center, then adds 30 degrees. While attached, it schedules the
 * next frame 40 ms later. Drawing is skipped when there is no drawable, but the angle still
 * advances.
 */
package com.gg.box.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qq.e.R;

public class RotatingIconView extends ImageView {
    private static final long frameDelay = 40;
    private boolean spinning = false;
    private int rotation = 0;

    public RotatingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must supply a drawable here. SRC_IN keeps the drawable's alpha shape and
        // paints it in the main color.
        getDrawable().setColorFilter(getResources().getColor(R.color.color_main), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // save and restore bracket the rotation so it does not carry over into later drawing on
        // this canvas.
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        if (getDrawable() != null) {
            int left = (getWidth() - getDrawable().getIntrinsicWidth()) / 2;
            int top = (getHeight() - getDrawable().getIntrinsicHeight()) / 2;
            int right = left + getDrawable().getIntrinsicWidth();
            int bottom = top + getDrawable().getIntrinsicHeight();
            getDrawable().setBounds(left, top, right, bottom);
            getDrawable().draw(canvas);
        }
        canvas.restore();
        // The angle steps 0, 30, ... 330 and wraps back to 0.
        rotation = (rotation + 30) % 360;
        if (spinning) {
            postInvalidateDelayed(frameDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spinning = true;
        // The first frame is queued on attach; detaching clears spinning, so onDraw stops
        // reposting.
        postInvalidateDelayed(frameDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinning = false;
    }
}
