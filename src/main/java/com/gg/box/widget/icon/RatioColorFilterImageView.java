/*
 * Adds a pressed-state tint to the ratio-sized image view. Each time the drawable state refreshes,
 * the current drawable gets a translucent overlay while pressed and has its filter cleared
 * otherwise.
 */
package com.gg.box.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.gg.box.StyleableIds;
import com.gg.gamebox.R;

public class RatioColorFilterImageView extends RatioImageView {

    /**
     * The default is black at alpha 0x30 out of 0xFF. It is applied with SRC_ATOP, so transparent
     * areas of the image stay transparent.
     */
    protected int pressedColor = 0x30000000;
    protected boolean colorFilterEnabled = true;

    public RatioColorFilterImageView(Context context) {
        super(context);
    }

    public RatioColorFilterImageView(Context context, int ratioX, int ratioY) {
        super(context, ratioX, ratioY);
    }

    public RatioColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.StyleableArrays.RatioColorFilterImageView);
        pressedColor = ta.getInt(R.styleable.RatioColorFilterImageView_pressedFilterColor, pressedColor);
        ta.recycle();
    }

    public boolean isColorFilterEnabled() {
        return colorFilterEnabled;
    }

    @Override
    public void refreshDrawableState() {
        // Pressing and releasing the view refresh its drawable state, so the tint follows touch
        // without a touch handler of its own.
        super.refreshDrawableState();
        if (isColorFilterEnabled())
            applyColorFilter();
    }

    protected void applyColorFilter() {
        // With no drawable set, there is nothing to tint.
        if (getDrawable() == null) return;
        if (isPressed())
            getDrawable().setColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP);
        else
            getDrawable().clearColorFilter();
    }
}
