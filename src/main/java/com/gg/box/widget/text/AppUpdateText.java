/*
 * A ScrollView whose measured height is capped at a fixed limit built from
 * DensityUtils.dp2px(200.0F), so taller content scrolls inside it.
 */
package com.gg.box.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.app.android.lib.byte_ui.DensityUtils;

public class AppUpdateText extends ScrollView {
    private int maxHeight = DensityUtils.dp2px(200.0F);

    public AppUpdateText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cap applies only after the normal measure pass and only to height, so the width is
        // kept. For example, a 350 px measurement with a 300 px limit becomes 300 px.
        if (getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }
}
