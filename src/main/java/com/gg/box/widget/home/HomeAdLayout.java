/*
 * Frame whose height is always locked to 240/720 of the width the parent offers, ignoring the
 * parent's height spec.
 */
package com.gg.box.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HomeAdLayout extends FrameLayout {

    public HomeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 1080 gives height 360.
        int height = width * 240 / 720;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
