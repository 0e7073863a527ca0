/*
 * Text item whose top compound drawable is shown grey unless the item is pressed or selected.
 */
package com.gg.box.widget.main;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.gg.box.widget.text.BoundsTextView;

public class MainTableItemView extends BoundsTextView {

    public MainTableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCompoundDrawableTop(Drawable topDrawable) {
        super.setCompoundDrawableTop(topDrawable);
        // 避免后续的color Filter对提供的初始化方案造成影响
        topDrawable.clearColorFilter();
    }

    @Override
    protected float getTopHeight() {
        return 20;
    }

    @Override
    protected float getTopWidth() {
        return 20;
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Index 1 of the compound drawables is the top one. This runs on every state change, so
        // pressing or selecting removes the grey SRC_ATOP filter and any other state puts it back;
        // the icon keeps its own colours only while highlighted.
        Drawable targetDrawable = getCompoundDrawables()[1];
        if (targetDrawable == null) return;
        if (isPressed() || isSelected()) {
            targetDrawable.clearColorFilter();
        } else {
            targetDrawable.setColorFilter(0xff666666, PorterDuff.Mode.SRC_ATOP);
        }
    }

}
