/*
 * Banner container view that adds no behaviour of its own: the constructor and onMeasure both pass
 * straight through to BannerContainerLayout.
 */
package com.ad.gdt;

import android.content.Context;
import android.util.AttributeSet;

public class GdtAdBannerContainerLayout extends com.app.android.ad.banner.BannerContainerLayout {
    public GdtAdBannerContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
