/*
 * A LinearLayout that is always measured at the full width its parent offers and reports every
 * size change to one optional listener.
 */
package com.gg.box.widget.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FooterLayout extends LinearLayout {

    private SizeChangeListener sizeListener;

    public FooterLayout(Context context) {
        super(context);
    }

    public FooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever mode the parent passes, the width becomes EXACTLY the offered size, so children
        // lay out against the whole row.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Nothing is reported until setFooterLayoutListener has been called; setting null stops
        // the callbacks.
        if (sizeListener != null)
            sizeListener.onSizeChanged(w, h, oldw, oldh);
    }

    public void setFooterLayoutListener(SizeChangeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public interface SizeChangeListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
