/*
 * A BoundsTextView row that draws an extra single-line description on its right side. The text
 * comes from setDesc and is laid out lazily by EllipsizeLayoutBuilder at a fixed color and size.
 * The line is centered vertically and ends just left of the right compound drawable. The left
 * drawable is sized 29 by 25 through BoundsTextView's getters.
 */
package com.gg.box.widget.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.app.android.lib.byte_ui.DensityUtils;
import com.app.android.lib.byte_ui.AppLogger;
import com.gg.box.text.EllipsizeLayoutBuilder;
import com.gg.box.widget.text.BoundsTextView;
import com.qq.e.R;

public class UserManagerItemView extends BoundsTextView {
    private float textOffsetY = 0;
    private Layout descLayout = null;
    private CharSequence desc = null;

    public UserManagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDesc(CharSequence desc) {
        this.desc = desc;
        AppLogger.log("setDesc", desc);
        // Clearing the cached layout makes the next draw rebuild it, and its vertical offset, from
        // the new text.
        descLayout = null;
        invalidate();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Passing null for the right drawable keeps the one already at index 2 instead of clearing
        // it.
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right != null ? right : getCompoundDrawables()[2], bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            // Drawing waits until the width is known, so the layout is never built with zero
            // width.
            if (!TextUtils.isEmpty(desc) && getWidth() > 0) {
                canvas.save();
                // Only setDesc clears the cache, so the layout keeps the width it had when first
                // built.
                if (descLayout == null) {
                    descLayout = new EllipsizeLayoutBuilder().setText(desc)
                            .setTextColor(getResources().getColor(R.color.color_text_gray_light))
                            .setTextSize(DensityUtils.dp2px(12.0F))
                            .setWidth(getWidth())
                            .setEllipsize(true)
                            .build();
                    // The offset centers the first line in the view height. For example, a height
                    // of 121 with a 40 px line gives (121 - 40) / 2 = 40, with int division
                    // dropping the half.
                    textOffsetY = (getHeight() - (descLayout.getLineBottom(0) - descLayout.getLineTop(0))) / 2;
                }
                // width - getCompoundPaddingRight() + getCompoundDrawablePadding() is the left
                // edge of the right drawable area. Subtracting dp2px(5) and the line width ends
                // the text 5 dp before that edge.
                canvas.translate(getWidth() - getCompoundPaddingRight() + getCompoundDrawablePadding() - DensityUtils.dp2px(5.0F) - descLayout.getLineWidth(0),
                        textOffsetY);
                descLayout.draw(canvas);
                canvas.restore();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected float getLeftHeight() {
        return 25;
    }

    @Override
    protected float getLeftWidth() {
        return 29;
    }
}
