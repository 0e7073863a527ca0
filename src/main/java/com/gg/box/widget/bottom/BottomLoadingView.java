/*
 * Draws a SpinnerDrawable to the left of the text while loading, and shows the text alone once a
 * load has failed. onLayout places the spinner, and onDraw paints it before drawing the text
 * layout at a cached offset. setShowLoadFail, setVisibility and the attach and detach callbacks
 * each start or stop the spinner, and it runs only while the view is visible and not failed. The
 * spinner repaints this view through the drawable callback and invalidateDrawable.
 */
package com.gg.box.widget.bottom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.android.lib.byte_ui.DensityUtils;
import com.gg.gamebox.R;

public class BottomLoadingView extends TextView {
    /**
     * Pixel sizes from DensityUtils.dp2px: spinnerSize is the side of the spinner's square bounds,
     * and textPadding is the gap between the spinner and the text.
     */
    private int spinnerSize = 0;
    private SpinnerDrawable loadingDrawable = null;
    private boolean loadFailed = false;
    private int textPadding = 0;
    /**
     * Created on the first onDraw. A coordinate of 0 means it has not been computed yet, so onDraw
     * fills it in. setText clears only x, so y is computed just once.
     */
    private PointF textOffset = null;

    public BottomLoadingView(Context context) {
        super(context);
        initSpinner();
    }

    public BottomLoadingView(Context context, AttributeSet attr) {
        super(context, attr);
        initSpinner();
    }


    private void initSpinner() {
        this.spinnerSize = DensityUtils.dp2px(25f);
        this.textPadding = DensityUtils.dp2px(10f);
        loadingDrawable = new SpinnerDrawable();
        // With this view as callback, each invalidateSelf in the drawable's animation reaches
        // invalidateDrawable below and repaints the view.
        loadingDrawable.setCallback(this);
        loadingDrawable.setWidth(spinnerSize);
        loadingDrawable.show(true);
    }


    public void setShowLoadFail(boolean state) {
        loadFailed = state;
        // Click listeners get taps only in the failed state; while loading the view is not
        // clickable.
        setClickable(loadFailed);
        setText(loadFailed ? R.string.data_fail : R.string.data_ing);
        if (loadingDrawable != null) {
            loadingDrawable.show(getVisibility() == VISIBLE && !loadFailed);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (loadingDrawable != null) {
            loadingDrawable.show(visibility == VISIBLE && !loadFailed);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (loadingDrawable != null) {
            // Center spinner and first text line together as one block
            float textWidth = getLayout().getLineWidth(0);
            int x = (int) ((getWidth() - textWidth - spinnerSize - textPadding) / 2f);
            int y = (getHeight() - spinnerSize) / 2;
            loadingDrawable.setBounds(x, y, x + spinnerSize, y + spinnerSize);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (textOffset != null) {
            // Clearing x makes the next onDraw recompute the horizontal offset for the new text's
            // width.
            textOffset.x = 0;
        }
        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean spinning = loadingDrawable != null && loadingDrawable.isActive();
        if (spinning) {
            loadingDrawable.draw(canvas);
        }

        Layout layout = getLayout();
        if (layout == null) return;
        canvas.save();

        if (textOffset == null) {
            textOffset = new PointF();
        }
        if (textOffset.x == 0) {
            // While spinning, the text starts textPadding past the spinner's right edge. Otherwise
            // the first line is centred by itself. The result is cached, so it keeps its value
            // until setText clears it.
            textOffset.x = spinning ? loadingDrawable.getBounds().right + textPadding : (getWidth() - layout.getLineWidth(0)) / 2;
        }
        if (textOffset.y == 0) {
            textOffset.y = (getHeight() - layout.getHeight()) / 2;
        }

        // super.onDraw is not called. The text appears only through this direct draw of the layout
        // at the cached offset.
        canvas.translate(textOffset.x, textOffset.y);
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadingDrawable != null)
            loadingDrawable.show(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loadingDrawable != null)
            loadingDrawable.show(getVisibility() == VISIBLE && !loadFailed);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
        // The spinner is not one of the TextView's own drawables, so this explicit invalidate is
        // what repaints the view for each animation frame.
        invalidate();
    }
}
