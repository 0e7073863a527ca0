/*
 * On every drawable-state refresh, passes the view, the value 3 and getFilterColor() to
 * ColorUtils.setTextDrawableColor. The sibling filter views differ only in that value.
 */
package com.gg.box.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.app.android.lib.byte_ui.ColorUtils;

public class FocusedFilterTextView extends BoundsTextView {
    public FocusedFilterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        ColorUtils.setTextDrawableColor(this, 3, getFilterColor());
    }

    /**
     * Override to change the color handed to ColorUtils; it applies to every refresh.
     */
    protected int getFilterColor() {
        return 0x32000000;
    }
}
