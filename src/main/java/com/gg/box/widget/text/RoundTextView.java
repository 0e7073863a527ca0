/*
 * Fills a rounded shape behind the text. The round mode and fill colors come from XML attributes.
 * Each layout pass rebuilds the path with RoundPathUtils over the padded content box. onDraw fills
 * that path with the color for the current drawable state before TextView draws the text. A mode
 * of 0 or below skips both the path building and the fill.
 */
package com.gg.box.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.android.lib.byte_ui.RoundPathUtils;
import com.gg.box.StyleableIds;
import com.gg.box.helper.ViewStateSets;
import com.gg.gamebox.R;

public class RoundTextView extends TextView {
    /**
     * The single-corner values are 1, 2, 4 and 8. Every combined value is their sum, for example
     * ROUND_RIGHT 3 = 1 + 2, and ROUND_ALL is 15.
     */
    public static final int ROUND_NONE = 0;
    public static final int ROUND_RIGHT_BOTTOM = 1;
    public static final int ROUND_RIGHT_TOP = 2;
    public static final int ROUND_RIGHT = 3;
    public static final int ROUND_LEFT_BOTTOM = 1 << 2;
    public static final int ROUND_BOTTOM = 5;
    public static final int ROUND_DIAGONAL_LEFT_BOTTOM_RIGHT_TOP = 6;
    public static final int ROUND_EXCEPT_LEFT_TOP = 7;
    public static final int ROUND_LEFT_TOP = 1 << 3;
    public static final int ROUND_DIAGONAL_RIGHT_BOTTOM_LEFT_TOP = 9;
    public static final int ROUND_TOP = 10;
    public static final int ROUND_EXCEPT_LEFT_BOTTOM = 11;
    public static final int ROUND_LEFT = 12;
    public static final int ROUND_EXCEPT_RIGHT_TOP = 13;
    public static final int ROUND_EXCEPT_RIGHT_BOTTOM = 14;
    public static final int ROUND_ALL = 15;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path roundPath = new Path();
    private float contentHeight = 0;
    private int roundMode;
    private ColorStateList fillColors;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The round mode defaults to 0, which draws no fill.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.StyleableArrays.RoundTextView);
        roundMode = ta.getInt(R.styleable.RoundTextView_roundMode, 0);
        fillColors = ta.getColorStateList(R.styleable.RoundTextView_roundFillColor);
        // Without a fill-color attribute, a one-entry transparent list is used, so fillColors is
        // never null in onDraw.
        if (fillColors == null) {
            fillColors = new ColorStateList(new int[][]{ViewStateSets.STATE_EMPTY}, new int[]{Color.TRANSPARENT});
        }
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This mirrors the check in onLayout, since roundPath is only built for positive modes.
        if (roundMode > 0) {
            // If no state entry matches the current drawable state, the list's default color is
            // used.
            int fillColor = fillColors.getColorForState(getDrawableState(), fillColors.getDefaultColor());
            mPaint.setColor(fillColor);
            canvas.drawPath(roundPath, mPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (roundMode > 0) {
            // For example, a height of 100 with top and bottom padding of 10 each gives a content
            // height of 80, which is passed along with the path corners.
            contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            // The path is rebuilt on every layout pass, even when changed is false.
            roundPath = RoundPathUtils.createRoundPath(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), contentHeight,
                                                       roundMode);
        }
    }
}
