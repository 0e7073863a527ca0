/*
 * A tab widget whose tabs are each as wide as their label plus itemPadding, laid out left to right
 * from the left padding or centred in the view. The summed width, contentWidth, also becomes the
 * view's width whenever the parent does not fix it.
 */
package com.gg.box.widget.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

public class WrapTabWidget extends BaseTabWidget {

    protected float contentWidth;

    public WrapTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setStringArray(String[] texts) {
        // The new tabs' widths are summed from zero, not onto the old tabs'.
        contentWidth = 0;
        super.setStringArray(texts);
    }

    @Override
    protected void accumulateWidth(float width) {
        // Example: labels 40 and 60 wide with itemPadding 20 give a contentWidth of 140.
        contentWidth += width + itemPadding;
    }

    @Override
    protected void layoutTabs() {
        if (getWidth() > 0 && !layoutDone && !items.isEmpty()) {
            layoutDone = true;
            // Centring example: a measured width of 300 with a contentWidth of 140 starts the tabs
            // at 80.
            float left = centered ? (getMeasuredWidth() - contentWidth) / 2 : getPaddingLeft();
            float right;
            float top = getPaddingTop();
            float bottom = getHeight() - getPaddingBottom();
            startX = left;
            for (int i = 0; i < itemCount; i++) {
                TabItem item = items.get(i);
                // Each tab is its label width plus itemPadding, the same amounts accumulateWidth
                // summed.
                right = itemPadding + left + item.textWidth;
                item.bounds.set(left, top, right, bottom);
                left = right;
            }
        }
        // Recomputed on every draw: neighbouring centres are half of each tab's width apart, which
        // sets the indicator's slide distance.
        for (int i = 0; i < itemCount - 1; i++) {
            TabItem item = items.get(i);
            TabItem next = items.get(i + 1);
            item.separatorOffset = item.bounds.width() / 2 + next.bounds.width() / 2;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMeasureSpec;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // without an exact width, use the width of all tabs
            wMeasureSpec = MeasureSpec.makeMeasureSpec((int) contentWidth, MeasureSpec.EXACTLY);
        } else {
            wMeasureSpec = widthMeasureSpec;
        }
        super.onMeasure(wMeasureSpec, heightMeasureSpec);
    }
}
