package com.app.android.ad.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.app.android.ads.widget.AdContainer;

/**
 * Container of a banner ad; each ad network's container extends it.
 */
public class BannerContainerLayout extends AdContainer {
    public BannerContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
