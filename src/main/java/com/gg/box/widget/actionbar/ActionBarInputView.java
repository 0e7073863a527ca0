/*
 * An input field for an action bar: it shows a clear icon as its right compound drawable and hides
 * the icon while the text is empty. After inflation it pushes its content below the status bar,
 * then fixes its height to that top padding plus its minimum height. Layout copies the icon's
 * bounds, and a press that lands in the icon's zone at the right edge reports an empty string to
 * the registered TextCallback.
 */
package com.gg.box.widget.actionbar;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.app.android.lib.byte_ui.DensityUtils;
import com.app.android.lib.byte_ui.StatusBarUtils;
import com.gg.box.drawable.ClearButtonDrawable;
import com.gg.box.listener.text.TextCallback;

public class ActionBarInputView extends EditText {

    /**
     * Drawn as the right compound drawable; its bounds are set by TextView and only read here.
     */
    private ClearButtonDrawable clearIcon = new ClearButtonDrawable();
    private Rect clearIconBounds = new Rect();
    private TextCallback searchListener;
    /**
     * Extra hit width added to the left of the clear icon.
     */
    private int padding = DensityUtils.dpToPx(7.0F);

    public ActionBarInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Drawable[] drawables = getCompoundDrawables();
        // Lets the drawable ask this view to redraw when it changes, for example when it is hidden
        // or shown.
        clearIcon.setCallback(this);
        // Keeps any left, top and bottom drawables from XML and puts the clear icon in the right
        // slot.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], clearIcon, drawables[3]);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hidden when the text becomes empty; shown again as soon as it has any text.
                clearIcon.setHidden(TextUtils.isEmpty(editable));

            }
        });


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtils.getInstance().getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored; for example, a status bar of 24px, XML top padding
        // 0 and minimum height 48 give exactly 72px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getPaddingTop() + getMinimumHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (clearIcon != null) {
            // Before the first layout this rect is empty, so the hit zone is only padding wide.
            clearIconBounds.set(clearIcon.getBounds());
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        if (action == MotionEvent.ACTION_DOWN) {
            // Touch on the clear button area at the right edge
            int clearLeft = getWidth() - getPaddingRight() - clearIconBounds.width() - padding;
            int clearRight = clearLeft + clearIconBounds.width() + padding;
            if (x >= clearLeft && clearRight > x) {
                if (searchListener != null) {
                    // The listener gets an empty string; the text itself is not changed here.
                    searchListener.onSubmit("");
                }
            }
        }
        // The press still reaches EditText, so cursor and focus handling go on as usual.
        return super.onTouchEvent(event);
    }

    public void setOnSearchListener(TextCallback searchListener) {
        this.searchListener = searchListener;
    }

}
