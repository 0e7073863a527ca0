/*
 * Extends the rounded-rectangle background with a left icon and a single text Layout, both drawn
 * in onPostDraw after the background. getTranslateX gives the text's x offset, either centring
 * icon and text within a fixed width or starting after the left icon and left padding, and
 * drawIcon places the icon just before that offset, centred vertically. setLayout must come before
 * the first draw, since onPostDraw draws the layout without a null check.
 */
package com.gg.box.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

/**
 * 描述：左icon + 居中文字
 */
public class TextIconDrawable extends RoundRectDrawable {
    protected Layout layout;
    protected int textWidth;
    protected float textOffsetY;
    /**
     * 内容高度
     */
    protected int contentHeight;
    /* 内容左右边距 */
    protected int mPaddingRight;
    protected int mPaddingLeft;
    /**
     * 左上右下图标
     */
    protected Drawable[] icons = new Drawable[4];
    /**
     * 图标与内容间距
     */
    protected int[] iconPaddings = new int[4];


    public TextIconDrawable setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
        return this;
    }

    public TextIconDrawable setLayout(Layout layout) {
        this.layout = layout;
        // Only the first line is measured, plus one and truncated, so the layout is treated as a
        // single line.
        this.textWidth = (int) (this.layout.getLineWidth(0) + 1);
        // Ascent is negative, so this is the top-to-baseline distance plus half the descent;
        // onPostDraw uses it to centre the text vertically.
        this.textOffsetY = this.layout.getPaint().descent() / 2f - this.layout.getPaint().ascent();
        return this;
    }

    public TextIconDrawable setPadding(int padding) {
        this.mPaddingLeft = padding;
        this.mPaddingRight = padding;
        return this;
    }

    public TextIconDrawable setPaddingLeft(int padding) {
        this.mPaddingLeft = padding;
        return this;
    }

    public TextIconDrawable setPaddingRight(int padding) {
        this.mPaddingRight = padding;
        return this;
    }

    public TextIconDrawable setIcon(Drawable icon) {
        return setIconBounds(icon, 0, 0
                , icon.getIntrinsicWidth()
                , icon.getIntrinsicHeight()
                , 0);
    }

    public TextIconDrawable setIconBounds(Drawable icon, int left, int top, int right, int bottom, int padding) {
        // Only the left slot is set and its padding is overwritten, so setIcon resets the left
        // padding to 0; call setIconPaddingLeft afterwards to keep one.
        icons[0] = icon;
        icon.setBounds(left, top, right, bottom);
        iconPaddings[0] = padding;
        return this;
    }

    public TextIconDrawable setIconPaddingAll(int padding) {
        return setIconPaddings(padding, padding, padding, padding);
    }

    public TextIconDrawable setIconPaddings(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        iconPaddings[0] = paddingLeft;
        iconPaddings[1] = paddingTop;
        iconPaddings[2] = paddingRight;
        iconPaddings[3] = paddingBottom;
        return this;
    }

    public TextIconDrawable setIconPaddingLeft(int padding) {
        iconPaddings[0] = padding;
        return this;
    }

    public TextIconDrawable setIconPaddingTop(int padding) {
        iconPaddings[1] = padding;
        return this;
    }

    public TextIconDrawable setIconPaddingRight(int padding) {
        iconPaddings[2] = padding;
        return this;
    }

    public TextIconDrawable setIconPaddingBottom(int padding) {
        iconPaddings[3] = padding;
        return this;
    }


    @Override
    protected void onPostDraw(Canvas canvas) {
        super.onPostDraw(canvas);
        float translateX = getTranslateX();
        //从文字算起到开始绘制icon
        drawIcon(canvas, (int) translateX);
        // onPostDraw runs after the background's restore, so bounds are added here; the text top
        // is centred using contentHeight, which stays 0 unless set, and textOffsetY.
        canvas.save();
        //文字从左绘制
        canvas.translate(translateX + getBounds().left, getBounds().top + (getBounds().height() - this.contentHeight - this.textOffsetY) / 2);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * 绘制左icon
     */
    public void drawIcon(Canvas canvas, int offsetX) {
        //左icon
        if (icons[0] != null) {
            // The icon plus its padding ends exactly where the text starts: with offset 40 and a
            // 16px icon padded by 4, left is bounds.left + 20.
            int left = getBounds().left + offsetX - getIconWidth(0);
            int top = getBounds().top + (getBounds().height() - icons[0].getIntrinsicHeight()) / 2;
            // offsetTo only moves the bounds set in setIconBounds, keeping their size, while the
            // vertical centring above uses the intrinsic height.
            icons[0].getBounds().offsetTo(left, top);
            icons[0].draw(canvas);
        }
    }

    /**
     * 内容的left位置
     */
    protected float getTranslateX() {
        int iconLeftW = getIconWidth(0);
        if (mWidth > 0) {
            int iconRightW = getIconWidth(2);
            // With mWidth 100, text 40 and a left icon of 20 (16 + 4 padding), this gives 20 +
            // (100 - 40 - 20) / 2 = 40, so icon and text span 20..80, centred in 100.
            return iconLeftW + (mWidth - textWidth - iconLeftW + iconRightW) / 2;
        } else {
            return iconLeftW + mPaddingLeft;
        }
    }


    public int getIconWidth(int index) {
        if (icons[index] != null) {
            // A slot's width is its bounds width plus its padding; an empty slot counts 0.
            return icons[index].getBounds().width() + iconPaddings[index];
        }
        return 0;
    }

    /**
     * A non-zero fixed width wins; otherwise the sum, e.g. 20 + 0 + 40 + 8 + 8 = 76 with 8px side
     * padding.
     */
    @Override
    public int getIntrinsicWidth() {
        //手动设置宽度, 采用宽度
        return mWidth != 0 ? mWidth
                //自动宽度
                : (getIconWidth(0) + getIconWidth(2) +
                textWidth + mPaddingLeft + mPaddingRight);
    }
}
