/*
 * A rating bar whose stars are painted by a StarRatingDrawable instead of the base drawables.
 * onLayout passes the view size to it, and onDraw passes the star count and rating before asking
 * it to draw. Touch input still goes through the base class, but on an editable bar any rating at
 * or below 1 is raised to 1.
 */
package com.gg.box.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.gg.box.drawable.StarRatingDrawable;

public class CustomRatingBar extends AppCompatRatingBar {
    StarRatingDrawable ratingDrawer = new StarRatingDrawable();

    public CustomRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The padding is copied once here, so later padding changes do not reach the star drawing.
        ratingDrawer.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the StarRatingDrawable output is shown.
        ratingDrawer.setRating(getNumStars(), getRating());
        ratingDrawer.drawStars(canvas);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ratingDrawer.setWidth(getWidth());
        ratingDrawer.setHeight(getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (!isIndicator()) {
            // Example: a tap that resolves to 0 or 0.5 stars ends up as 1.
            if (getRating() <= 1) {
                setRating(1);
            }
            invalidate();
        }
        return result;
    }

    @Override
    public void setRating(float rating) {
        super.setRating(rating);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // onDraw reads getRating, so every progress change is redrawn right away.
        invalidate();
    }
}
