/*
 * Draws a red progress ring over an icon image, sized by the CountdownManager progress value read
 * at each draw. Progress is treated as degrees: 360 or more draws a full circle, and refreshIcon
 * then switches the image to the collected red-packet drawable; anything less draws an arc that
 * starts at twelve o'clock. onLayout keeps the arc bounds inset by a 1 dp padding from the view
 * edges.
 */
package com.gg.box.floatwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.android.lib.byte_ui.AppLogger;
import com.app.android.lib.byte_ui.DensityUtils;
import com.gg.box.action.CountdownManager;
import com.qq.e.R;

public class FWRedIcon extends ImageView {

    public FWRedIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(getResources().getColor(R.color.color_red));
        mPaint.setStrokeWidth(DensityUtils.dp2px(2.0F));
        mPaint.setStyle(Paint.Style.STROKE);
    }

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();

    int padding = DensityUtils.dp2px(1.0F);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int startAngle = 0;
        int sweepAngle = CountdownManager.INSTANCE.getProgress();
        // At 360 or more, a full circle is drawn instead of an arc, and its radius is shrunk by
        // the same padding as the arc bounds.
        if (sweepAngle >= 360) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - padding, mPaint);
        } else {
            canvas.save();
            // Rotating by -90 degrees around the centre moves the arc's zero angle from three
            // o'clock to twelve o'clock; save and restore keep the rotation to this arc.
            canvas.rotate(-90f, getWidth() / 2, getHeight() / 2);
            canvas.drawArc(rectF, startAngle, sweepAngle, false, mPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout: a 150 px view with 3 px padding gets an arc box from 3 to
        // 147.
        rectF.left = padding;
        rectF.top = padding;
        rectF.right = getWidth()- padding;
        rectF.bottom = getHeight()- padding;
    }

    public void refreshIcon() {
        AppLogger.debug("RpHelper.ins.getProgress()",CountdownManager.INSTANCE.getProgress());

        // Only this method switches the drawable, using the same 360 threshold as onDraw; the ring
        // follows progress at every redraw.
        if (CountdownManager.INSTANCE.getProgress() >= 360) {
            setImageResource(com.gg.gamebox.R.drawable.icon_red_packet_get);
        } else {
            setImageResource(com.gg.gamebox.R.drawable.icon_red_packet);
        }
    }

}
