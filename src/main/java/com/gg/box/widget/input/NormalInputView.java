/*
 * A text field whose background is removed and replaced by a 1 dp line along its bottom edge. The
 * line is drawn in the main color while the field is pressed or focused and in the line color
 * otherwise. The view registers itself as its own text watcher only while attached, so subclasses
 * react to edits by overriding the watcher methods.
 */
package com.gg.box.widget.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.app.android.lib.byte_ui.DensityUtils;
import com.qq.e.R;

public class NormalInputView extends EditText implements TextWatcher {


    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineColor;
    private int focusColor;
    /**
     * Bounds of the bottom line; left stays 0, and the other edges are set in onLayout once the
     * size is known.
     */
    private Rect mRect = new Rect();
    /**
     * Package-visible so subclasses can compare an edit against the last text they wrote back.
     */
    String lastText = "";


    public NormalInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        lineColor = context.getResources().getColor(R.color.color_line);
        focusColor = context.getResources().getColor(R.color.color_main);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed() || isFocused()) {
            mPaint.setColor(focusColor);
        } else {
            mPaint.setColor(lineColor);
        }
        // mRect is empty until the first layout, so no line shows before then.
        canvas.drawRect(mRect, mPaint);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Recomputed on every layout so the line follows size changes; it covers the last 1 dp of
        // height across the full width.
        mRect.top = getHeight() - DensityUtils.dp2px(1.0F);
        mRect.right = getWidth();
        mRect.bottom = getHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removal on detach pairs with this call, so attaching again does not register the watcher
        // twice.
        addTextChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This one method serves both TextWatcher and TextView's own callback; calling super keeps
        // TextView's handling.
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
