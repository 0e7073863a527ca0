/*
 * On every drawable-state refresh, passes the background, getFilterColor() and the pressed flag to
 * ColorUtils.setDrawableColor.
 */
package com.gg.box.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.app.android.lib.byte_ui.ColorUtils;

public class BackgroundFilterTextView extends BoundsTextView {
    public BackgroundFilterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        ColorUtils.setDrawableColor(getBackground(), getFilterColor(), isPressed());
    }

    /**
     * Override to change the filter color used on each refresh.
     */
    protected int getFilterColor() {
        return 0x32000000;
    }
}
