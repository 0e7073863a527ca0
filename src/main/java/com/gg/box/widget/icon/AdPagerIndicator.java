/*
 * Draws a row of rounded bars, one per page, and marks the bar at the selected index with its own
 * color and, optionally, its own width. XML attributes set the colors, sizes, gap and horizontal
 * alignment once, at construction. setCount and setSelectPosition change the state and request a
 * redraw. onDraw works out a start x from the alignment, then draws the bars left to right, moving
 * on by each bar's width plus the gap.
 */
package com.gg.box.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.gg.box.StyleableIds;
import com.gg.gamebox.R;

public class AdPagerIndicator extends View {

    private int mCount;
    private Paint mPaint;
    private int normalColor;
    private int selectedColor;
    private int mDividerWidth;
    private int itemWidth;
    private int selectedWidth;
    private int mGravity;
    private int selectPosition;
    private RectF indicatorRect;

    public AdPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Every attribute defaults to 0 except gravity, which defaults to centered; a color of 0
        // draws fully transparent bars.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.StyleableArrays.AdPagerIndicator);
        normalColor = ta.getColor(R.styleable.AdPagerIndicator_indicatorNormalColor, 0);
        selectedColor = ta.getColor(R.styleable.AdPagerIndicator_indicatorSelectedColor, 0);
        mDividerWidth = ta.getDimensionPixelOffset(R.styleable.AdPagerIndicator_indicatorDividerWidth, 0);
        itemWidth = ta.getDimensionPixelOffset(R.styleable.AdPagerIndicator_indicatorItemWidth, 0);
        selectedWidth = ta.getDimensionPixelOffset(R.styleable.AdPagerIndicator_indicatorSelectedWidth, 0);
        mGravity = ta.getInt(R.styleable.AdPagerIndicator_indicatorGravity, Gravity.CENTER);

        ta.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorRect = new RectF();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        invalidate();
    }

    public void setCount(int count) {
        this.mCount = count;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            float startX = 0;
            // The row width is count bars plus count-1 gaps, and the selected bar takes
            // selectedWidth when that is set. Both center bits must match, so center_horizontal
            // alone falls through. Example with no padding, width 200, 3 bars of 10 and gaps of 5:
            // (200 - 10 - 30) / 2 = 80.
            if ((mGravity & Gravity.CENTER) == Gravity.CENTER) {
                if (selectedWidth == 0) {
                    startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (mCount - 1) * mDividerWidth - mCount * itemWidth) / 2;
                } else {
                    startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (mCount - 1) * mDividerWidth - (mCount - 1) * itemWidth - selectedWidth) / 2;
                }
            } else if ((mGravity & Gravity.RIGHT) == Gravity.RIGHT) {
                if (selectedWidth == 0) {
                    startX = getWidth() - getPaddingRight() - (mCount - 1) * mDividerWidth - mCount * itemWidth;
                } else {
                    startX = getWidth() - getPaddingRight() - (mCount - 1) * mDividerWidth - (mCount - 1) * itemWidth - selectedWidth;
                }
            }

            float width = 0;
            for (int i = 0; i < mCount; i++) {
                // Only the selected bar gets selectedWidth, and only when it is positive; a
                // selectPosition outside 0..count-1 leaves every bar normal.
                width = (selectPosition == i && selectedWidth > 0) ? selectedWidth : itemWidth;
                indicatorRect.set(startX, 0, startX + width, getHeight());
                // A radius of half the height gives pill-shaped ends; getHeight() / 2 is integer
                // division, so odd heights round down.
                float xRadius = getHeight() / 2;
                float yRadius = getHeight() / 2;
                mPaint.setColor(selectPosition == i ? selectedColor : normalColor);
                canvas.drawRoundRect(indicatorRect, xRadius, yRadius, mPaint);
                startX += (width + mDividerWidth);
            }
        } catch (Exception e) {

        }
    }
}
