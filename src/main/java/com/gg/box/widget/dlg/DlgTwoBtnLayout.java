/*
 * Horizontal button row for dialogs that paints a 1dp separator line in the shared line color
 * across its full width at the top edge.
 */
package com.gg.box.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.android.lib.byte_ui.DensityUtils;
import com.qq.e.R;

public class DlgTwoBtnLayout extends LinearLayout {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mRect = new Rect();

    public DlgTwoBtnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(context.getResources().getColor(R.color.color_line));
        // ViewGroups skip onDraw by default; without this the separator line is never painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(mRect, mPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The rect spans 0 to width by 0 to 1dp, with left staying 0, and is recomputed on every
        // layout so it follows width changes.
        mRect.top = 0;
        mRect.right = getWidth();
        mRect.bottom = DensityUtils.dp2px(1.0F);
    }
}
