/*
 * LinearLayout subclass that can be inflated from XML and measures exactly like its base class.
 */
package com.gg.box.widget.plain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PlainLinearLayout extends LinearLayout {

    public PlainLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pure pass-through; neither spec is altered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
