/*
 * Replaces LinearLayout's measuring and layout with a grid. Visible children fill rows of
 * mNumColumns equal-width cells, left to right, separated by horizontalSpacing and
 * verticalSpacing. onMeasure calls updateGridDimensions to set rowCount, capped by maxRow, and it
 * may widen mNumColumns. onLayout then places the children and records the bottom of each
 * completed row in rowBottoms. onDraw reads rowCount and rowBottoms to paint the divider drawable
 * into the spacing gaps.
 */
package com.gg.box.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gg.box.StyleableIds;
import com.gg.gamebox.R;

import java.util.ArrayList;
import java.util.List;

public class CustomGridLayout extends LinearLayout {
    private static final int DEFAULT_NUM_COLUMNS = 3;
    private static final int DEFAULT_COLUMN_SPACING = 0;
    private static final int DEFAULT_ROW_SPACING = 0;

    protected int horizontalSpacing;
    protected int verticalSpacing;
    protected int mNumColumns;
    protected int rowCount;
    protected int maxRow;
    /**
     * Filled by onLayout with the bottom edge of each full row, and read by drawDividers.
     */
    protected List<Integer> rowBottoms;
    protected Drawable dividerDrawable;


    public CustomGridLayout(Context context, AttributeSet as) {
        super(context, as);
        TypedArray typedArray = context.obtainStyledAttributes(as, StyleableIds.StyleableArrays.CustomGridLayout);
        mNumColumns = typedArray.getInt(R.styleable.CustomGridLayout_gridNumColumns, DEFAULT_NUM_COLUMNS);
        // Both spacing defaults are 0.
        horizontalSpacing = typedArray.getDimensionPixelOffset(R.styleable.CustomGridLayout_gridHorizontalSpacing, DEFAULT_ROW_SPACING);
        verticalSpacing = typedArray.getDimensionPixelOffset(R.styleable.CustomGridLayout_gridVerticalSpacing, DEFAULT_COLUMN_SPACING);
        dividerDrawable = typedArray.getDrawable(R.styleable.CustomGridLayout_gridDivider);
        typedArray.recycle();
        rowCount = 0;
        // The row count is unlimited until setMaxRow sets a cap.
        maxRow = Integer.MAX_VALUE;
        rowBottoms = new ArrayList<>();
        // ViewGroups skip onDraw by default, and the dividers are drawn there.
        setWillNotDraw(false);
    }

    public void setMaxRow(int value) {
        // Values of zero or below are ignored, and a layout pass is requested only when the cap
        // changes.
        if (value > 0 && maxRow != value) {
            maxRow = value;
            requestLayout();
        }
    }

    public void setNumColumns(int numColumns) {
        mNumColumns = numColumns;
        requestLayout();
    }

    private void updateGridDimensions() {
        final int childCount = getChildCount();
        int visibleChildCount = childCount;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                visibleChildCount--;
            }
        }

        // Ceiling division. Example: 7 visible children in 3 columns give 2 rows plus 1 for the
        // remainder, so 3 rows. With maxRow 2 that becomes 2.
        rowCount = visibleChildCount / mNumColumns;
        if (visibleChildCount % mNumColumns != 0) {
            rowCount++;
        }
        if (rowCount > maxRow) rowCount = maxRow;
        // Keeps at least one row, so the division by rowCount in onMeasure never divides by zero.
        if (rowCount == 0) {
            rowCount = 1;
        }

        // A single row holds every visible child by widening the columns. Example: maxRow 1, 5
        // children and 3 columns give 5 columns. The field is overwritten, so later measures keep
        // the wider count.
        if (rowCount == 1 && visibleChildCount > mNumColumns) {
            mNumColumns = visibleChildCount;
        }

        if (mNumColumns == 0) mNumColumns = 1;
    }

    @Override
    public void setDividerDrawable(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int childCount = getChildCount();

        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        updateGridDimensions();
        final int parentWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        // The spacing gaps come out before dividing. Example: width 300, spacing 10 and 3 columns
        // give (300-20)/3 = 93, and integer division drops any remainder.
        int childWidth = (parentWidth - (horizontalSpacing * (mNumColumns - 1))) / mNumColumns;
        int childHeight = 0;
        // With an exact height, every row gets an equal share. Otherwise childHeight stays 0, and
        // each row takes its height from its first child.
        if (MeasureSpec.EXACTLY == heightMode) {
            int height = measuredHeight - getPaddingTop() - getPaddingBottom();
            childHeight = (height - (verticalSpacing * (rowCount - 1))) / rowCount;
        }

        int totalHeight = getPaddingTop() + getPaddingBottom();
        int visibleChildCount = 0;
        // maxRow caps only rowCount. This loop measures every visible child, and the height it
        // sums covers all their rows.
        for (int i = 0; i < childCount; ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                ++visibleChildCount;

                int minimumHeight = child.getMinimumHeight();
                if (minimumHeight > 0) {
                    // Reassigning the parameter means this child's minimum height is also the
                    // height spec for every later child that has no minimum of its own.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(minimumHeight, MeasureSpec.EXACTLY);
                }
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
                // The first child of a row sets the row height. The second measure forces every
                // child in the row to that exact height.
                if (childHeight == 0) {
                    childHeight = child.getMeasuredHeight();
                    totalHeight += childHeight;
                }
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));

                // Once a row is full, childHeight is reset so the next row measures its own
                // height, and one vertical gap is added.
                if (visibleChildCount % mNumColumns == 0) {
                    if (MeasureSpec.EXACTLY != heightMode) {
                        childHeight = 0;
                    }
                    totalHeight += verticalSpacing;
                }
            }
        }

        // Removes the gap added after the last row when that row is full. Example: 6 children in 3
        // columns add two gaps and remove one; 7 children add two and keep both for three rows.
        if (visibleChildCount % mNumColumns == 0) {
            totalHeight -= verticalSpacing;
        }

        setMeasuredDimension(measuredWidth, MeasureSpec.EXACTLY != heightMode ? totalHeight : measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int childCount = this.getChildCount();
        // Uses the same cell-width formula as onMeasure, so the children line up with the widths
        // they were measured with.
        int childWidth = (contentWidth - this.horizontalSpacing * (this.mNumColumns - 1)) / this.mNumColumns;
        int top = this.getPaddingTop();
        this.rowBottoms.clear();
        int left = this.getPaddingLeft();
        int visibleCount = 0;
        int rowHeight = 0;
        int bottom = 0;
        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                visibleCount++;
                int right = left + childWidth;
                if (rowHeight == 0) {
                    // All children in a row share the top and bottom set by the row's first child.
                    rowHeight = child.getMeasuredHeight();
                    bottom = top + rowHeight;
                }
                child.layout(left, top, right, bottom);

                if (visibleCount % mNumColumns == 0) {
                    // Only completed rows are recorded, so a partly filled last row adds no entry.
                    this.rowBottoms.add(bottom);
                    top = bottom + verticalSpacing;
                    left = this.getPaddingLeft();
                    rowHeight = 0;
                } else {
                    left = right + horizontalSpacing;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDividers(canvas);
    }

    // Draws vertical dividers between columns and horizontal dividers between rows
    protected void drawDividers(Canvas canvas) {
        try {
            canvas.save();
            if (this.dividerDrawable != null) {
                int width = this.getWidth();
                int childCount = this.getChildCount();
                int columnWidth = (width - this.horizontalSpacing * (this.mNumColumns - 1)) / this.mNumColumns;

                for (int row = 0; row < this.rowCount; ++row) {
                    // The first vertical divider starts where the first column ends, filling the
                    // gap between columns.
                    int dividerLeft = columnWidth;

                    int column = 0;
                    // The bound uses getChildCount, which counts invisible children too.
                    while (column < this.mNumColumns && this.mNumColumns * row + column < childCount) {
                        int dividerRight = dividerLeft + this.horizontalSpacing;
                        // Each vertical divider spans the full view height, so each is drawn again
                        // for every row.
                        this.dividerDrawable.setBounds(dividerLeft, 0, dividerRight, this.getHeight());
                        this.dividerDrawable.draw(canvas);
                        dividerLeft = dividerRight + columnWidth;
                        ++column;
                    }

                    // rowBottoms holds only full rows. For a partly filled last row, get throws,
                    // the empty catch takes the exception, and drawing stops after that row's
                    // vertical dividers.
                    int rowBottom = this.rowBottoms.get(row);
                    int dividerBottom = rowBottom + this.verticalSpacing;
                    // No horizontal divider is drawn below the last row.
                    if (row < this.rowCount - 1) {
                        this.dividerDrawable.setBounds(0, rowBottom, this.getWidth(), dividerBottom);
                        this.dividerDrawable.draw(canvas);
                    }
                }
            }

            canvas.restore();
        } catch (Exception e) {
        }
    }
}
