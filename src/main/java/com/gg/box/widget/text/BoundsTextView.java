/*
 * Lets subclasses fix the size of each compound drawable by overriding the per-side width and
 * height getters. setCompoundDrawables gives each non-null drawable the bounds (0, 0,
 * dp2px(width), dp2px(height)) and then hands all four to TextView. Every getter returns 0 here,
 * and a zero or negative width or height leaves that drawable's bounds untouched. For example, a
 * subclass that returns width 29 and height 25 for the left side gets left bounds of (0, 0,
 * dp2px(29), dp2px(25)).
 */
package com.gg.box.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.android.lib.byte_ui.DensityUtils;

public abstract class BoundsTextView extends TextView {
    public BoundsTextView(Context context) {
        super(context);
    }

    public BoundsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        setCompoundDrawableLeft(left);
        setCompoundDrawableTop(top);
        setCompoundDrawableRight(right);
        setCompoundDrawableBottom(bottom);
        // Bounds must be set before this call, because TextView reads each drawable's bounds here
        // to size the compound area. TextView's setCompoundDrawablesWithIntrinsicBounds also ends
        // up here, so the custom sizes override the intrinsic ones.
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void setCompoundDrawableLeft(Drawable left) {
        if (left != null && getLeftWidth() > 0 && getLeftHeight() > 0) {
            left.setBounds(0, 0, DensityUtils.dp2px(getLeftWidth()), DensityUtils.dp2px(getLeftHeight()));
        }
    }

    public void setCompoundDrawableTop(Drawable top) {
        if (top != null && getTopWidth() > 0 && getTopHeight() > 0) {
            top.setBounds(0, 0, DensityUtils.dp2px(getTopWidth()), DensityUtils.dp2px(getTopHeight()));
        }
    }

    public void setCompoundDrawableRight(Drawable right) {
        if (right != null && getRightWidth() > 0 && getRightHeight() > 0) {
            right.setBounds(0, 0, DensityUtils.dp2px(getRightWidth()), DensityUtils.dp2px(getRightHeight()));
        }
    }

    public void setCompoundDrawableBottom(Drawable bottom) {
        if (bottom != null && getBottomWidth() > 0 && getBottomHeight() > 0) {
            bottom.setBounds(0, 0, DensityUtils.dp2px(getBottomWidth()), DensityUtils.dp2px(getBottomHeight()));
        }
    }

    protected float getLeftWidth() {
        return 0;
    }

    protected float getLeftHeight() {
        return 0;
    }

    protected float getTopWidth() {
        return 0;
    }

    protected float getTopHeight() {
        return 0;
    }

    protected float getRightWidth() {
        return 0;
    }

    protected float getRightHeight() {
        return 0;
    }

    protected float getBottomWidth() {
        return 0;
    }

    protected float getBottomHeight() {
        return 0;
    }
}
