/*
 * A LinearLayout that, unless its orientation is horizontal, is measured at exactly the width its
 * parent offers, so vertical header content fills the row.
 */
package com.gg.box.widget.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HeaderLayout extends LinearLayout {

    public HeaderLayout(Context context) {
        super(context);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Horizontal headers keep the parent's width mode, so they can size to their content.
        if (getOrientation() != HORIZONTAL) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
