/*
 * Lays out a row of total stars inside a width × height area: filled stars for the integer part of
 * rating, empty stars for the rest, then a clipped filled star over the next empty one for the
 * fraction. It is not a Drawable; callers set size, padding and rating, then call drawStars with
 * their canvas. paddingLeft serves as the gap between stars, and paddingTop and paddingBottom set
 * the vertical band.
 */
package com.gg.box.drawable;

import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.gg.box.application.GGApp;
import com.gg.gamebox.R;

/**
 * 描述：星级评分绘制
 */
public class StarRatingDrawable {
    protected int paddingLeft;
    protected int paddingTop;
    protected int paddingRight;
    protected int paddingBottom;
    protected Drawable emptyStar;
    protected Drawable filledStar;
    protected int width;
    protected int height;
    protected float rating;
    protected int total;

    public StarRatingDrawable() {
        emptyStar = GGApp.instance.getResources().getDrawable(R.drawable.icon_star_big_empty);
        filledStar = GGApp.instance.getResources().getDrawable(R.drawable.icon_star_small);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    public void setRating(int total, float rating) {
        this.total = total;
        this.rating = rating;
    }

    public void drawStars(Canvas canvas) {
        canvas.save();
        int top = paddingTop;
        int bottom = height - paddingBottom;
        int right = 0;
        // Each star gets an equal share of the width left after the gaps; for width 100, five
        // stars and a gap of 5 that is (100 - 20) / 5 = 16.
        int w = (width - paddingLeft * (total - 1)) / total;
        int h = bottom - top;
        //星星过宽时取正方形,居中绘制
        if (w > h) {
            // With height 10, the 16px stars shrink to 10px squares and the row is centred,
            // starting at (100 - 50 - 20) / 2 = 15.
            right = (width - total * h - (total - 1) * paddingLeft) / 2;
            w = h;
        }
        int startX = right;
        // Rating 3.5 gives three filled stars, lastCount 0.5, and two empty stars after them.
        int fullCount = (int) rating;
        float lastCount = rating - fullCount;
        for (int i = 0; i < fullCount; i++) {
            int left = right;
            right = left + w;
            //draw star
            filledStar.setBounds(left, top, right, bottom);
            filledStar.draw(canvas);
            right += paddingLeft;
        }
        for (int i = fullCount; i < total; i++) {
            int left = right;
            right = left + w;
            //draw star
            emptyStar.setBounds(left, top, right, bottom);
            emptyStar.draw(canvas);
            right += paddingLeft;
        }
        canvas.restore();
        //裁剪绘制不足一颗的星星
        int lastW = (int) (w * lastCount);
        if (lastW > 0) {
            canvas.save();
            // Recomputes where the first non-full star starts; in the example 15 + 30 + 15 = 60,
            // clipped to 60..65 while the star is bounded 60..70, so only its left half shows.
            int lastLeft = startX + fullCount * w + fullCount * paddingLeft;
            int lastRight = lastLeft + lastW;
            // Android O and newer use the intersecting clipRect overload; older versions pass
            // Region.Op.REPLACE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipRect(lastLeft, top, lastRight, bottom);
            } else {
                canvas.clipRect(lastLeft, top, lastRight, bottom, Region.Op.REPLACE);
            }
            lastRight = lastLeft + w;
            filledStar.setBounds(lastLeft, top, lastRight, bottom);
            filledStar.draw(canvas);
            canvas.restore();
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }
}
