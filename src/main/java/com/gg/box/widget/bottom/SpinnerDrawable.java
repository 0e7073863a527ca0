/*
 * Draws an animated ring made of two arcs 180 degrees apart. A small phase machine, stepped on a
 * Handler every FRAME_DELAY_MS, changes their length and rotation. show resets both angles and,
 * when showing, posts the first step. Each advance updates the phase, calls invalidateSelf so the
 * host redraws, and posts the next step. The host sets the bounds, onBoundsChange insets the arc
 * rectangle from them, and setWidth must run before drawing to build the gradient shader.
 */
package com.gg.box.widget.bottom;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.app.android.lib.byte_ui.DensityUtils;
import com.app.android.lib.byte_ui.HandlerUtils;
import com.gg.box.application.GGApp;
import com.qq.e.R;

public class SpinnerDrawable extends Drawable {


    /**
     * Angles are in degrees, and the frame counts are numbers of advance calls. Once running, the
     * arc grows from 9 to 153 in 6-degree frames, holds for 12 frames, shrinks back to 9 and waits
     * 5 frames.
     */
    private static final int MIN_SWEEP = 9;
    private static final int MAX_SWEEP = 153;
    private static final int SWEEP_STEP = 6;
    private static final int ROTATE_STEP = 60;
    private static final long FRAME_DELAY_MS = 30L;
    private static final int KEEP_FRAMES = 12;
    private static final int WAIT_FRAMES = 5;

    private enum SpinnerPhase {
        IDLE, ADD, KEEP, SUB, WAIT
    }

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF arcBounds = new RectF();
    private int mWidth;
    private int[] colors;
    private SpinnerPhase phase = SpinnerPhase.IDLE;
    private int sweepAngle = 0;
    private int startAngle = 0;
    private int keepCount = 0;
    private int waitCount = 0;
    private int strokeWidth = 0;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the drawable has
     * to be built on a thread that has one.
     */
    private Handler mHandler = new Handler();
    /**
     * This is what isActive reports. Only show changes it, and it starts as true.
     */
    private boolean visible = true;

    public SpinnerDrawable() {
        this.strokeWidth = DensityUtils.dp2px(2f);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        // GGApp.instance has to be set before any SpinnerDrawable is constructed.
        int color1 = GGApp.instance.getResources().getColor(R.color.color_main);
        int color2 = GGApp.instance.getResources().getColor(R.color.color_main_deep);
        colors = new int[]{color1, color2};
        sweepAngle = MIN_SWEEP;
    }

    public void setWidth(int width) {
        this.mWidth = width;
        // The gradient sweeps round the ring's centre, which is known once the width is set.
        mPaint.setShader(new SweepGradient(mWidth / 2, mWidth / 2, colors, null));
    }


    @Override
    public void draw(Canvas canvas) {
        // Keeping startAngle in 0..359 stops the constant additions in advance from growing
        // without limit.
        startAngle %= 360;
        drawRing(canvas, startAngle + 180);
        drawRing(canvas, startAngle);
    }

    public void show(boolean show) {
        visible = show;
        // Only the angles are reset. phase, keepCount and waitCount keep their values, so a
        // restart resumes the cycle where it stopped, with a zero sweep.
        sweepAngle = 0;
        startAngle = 0;
        if (show) {
            HandlerUtils.clearMessages(mHandler);
            scheduleStep();
        } else {
            HandlerUtils.clearMessages(mHandler);
        }
    }

    public boolean isActive(){
        return visible;
    }

    private void drawRing(Canvas canvas, int start) {
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        // The arc is always drawn from 0 to sweepAngle, so this rotation about the bounds' centre
        // alone decides where each arc begins.
        canvas.rotate(start, getBounds().width() / 2, getBounds().height() / 2);
        canvas.drawArc(arcBounds, 0, sweepAngle, false, mPaint);
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The stroke extends half its width past the arc path, and a full-width inset keeps it and
        // the round caps inside the bounds. Example: bounds 50 wide with stroke 4 give an arc
        // rectangle from 4 to 46.
        arcBounds.left = arcBounds.top = strokeWidth;
        arcBounds.right = bounds.width() - strokeWidth;
        arcBounds.bottom = bounds.height() - strokeWidth;
    }

    private void scheduleStep() {
        HandlerUtils.postDelayed(mHandler, () -> {
            advance();
        }, FRAME_DELAY_MS);
    }

    // One animation frame: grow the arc, hold it, shrink it, then pause
    private void advance() {
        // Trace from show: IDLE turns sweep 0 into 6; 25 ADD frames reach 156, which is clamped to
        // 153; 12 KEEP frames turn 60 each; 25 SUB frames go down to 3, clamped to 9; 5 WAIT
        // frames, then IDLE again from 9.
        switch (phase) {
            case IDLE:
                phase = SpinnerPhase.ADD;
                sweepAngle += SWEEP_STEP;
                startAngle += SWEEP_STEP;
                break;
            case ADD:
                sweepAngle += SWEEP_STEP;
                if (sweepAngle > MAX_SWEEP) {
                    sweepAngle = MAX_SWEEP;
                    phase = SpinnerPhase.KEEP;
                    startAngle += ROTATE_STEP;
                } else {
                    // While growing, the start moves 6 and the far end moves 12, so the head runs
                    // ahead of the tail.
                    startAngle += SWEEP_STEP;
                }
                break;
            case KEEP:
                keepCount += 1;
                startAngle += ROTATE_STEP;
                if (keepCount >= KEEP_FRAMES) {
                    keepCount = 0;
                    phase = SpinnerPhase.SUB;
                }
                break;
            case SUB:
                sweepAngle -= SWEEP_STEP;
                // While shrinking, the start moves 12 and the far end still moves 6, so the tail
                // catches up with the head.
                startAngle += 2 * SWEEP_STEP;
                if (sweepAngle < MIN_SWEEP) {
                    sweepAngle = MIN_SWEEP;
                    phase = SpinnerPhase.WAIT;
                }
                break;
            case WAIT:
                waitCount += 1;
                startAngle += SWEEP_STEP;
                if (waitCount >= WAIT_FRAMES) {
                    waitCount = 0;
                    phase = SpinnerPhase.IDLE;
                }
                break;
        }
        invalidateSelf();
        // The next step is always posted, so the chain continues until show passes the handler to
        // HandlerUtils.clearMessages.
        scheduleStep();
    }


    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public int getIntrinsicHeight() {
        // Both intrinsic sizes are the value given to setWidth, and 0 before it is called.
        return mWidth;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }
}
