/*
 * A tab widget that splits its whole width into equal slots, one per tab, regardless of label
 * widths.
 */
package com.gg.box.widget.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

public class ItemWeightWidget extends BaseTabWidget {
    public ItemWeightWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void layoutTabs() {
        // Bounds are set once per label set, and only after the view has a width.
        if (getWidth() > 0 && !layoutDone && !items.isEmpty()) {
            layoutDone = true;
            // Integer division: a width of 1000 with 3 tabs gives 333-wide slots, the last ending
            // at 999.
            float width = getWidth() / items.size();
            float left = 0;
            float right = width;
            float top = getPaddingTop();
            float bottom = getHeight();

            for (TabItem item : items) {
                item.bounds.set(left, top, right, bottom);
                left = right;
                right += width;
            }
            startX = 0;
        }

        // Recomputed on every draw; with equal slots, each offset equals one slot width.
        for (int i = 0; i < itemCount - 1; i++) {
            TabItem item = items.get(i);
            TabItem next = items.get(i + 1);
            item.separatorOffset = item.bounds.width() / 2 + next.bounds.width() / 2;
        }
    }
}
