/*
 * A plain FrameLayout that can be inflated from XML to host ad views.
 */
package com.app.android.ads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdContainer extends FrameLayout {
    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
