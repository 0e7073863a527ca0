/*
 * A title text view that adds the status bar height to its top padding after inflation and then
 * measures to exactly that padding plus its minimum height.
 */
package com.gg.box.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.android.lib.byte_ui.StatusBarUtils;

public class ActionBarTitleView extends TextView {


    public ActionBarTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtils.getInstance().getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced, so a tall title is not allowed to grow the bar past padding plus
        // minimum height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getPaddingTop() + getMinimumHeight(), MeasureSpec.EXACTLY));
    }
}
