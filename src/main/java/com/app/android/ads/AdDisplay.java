/*
 * Declares one hook that shows an ad using a given Context.
 */
package com.app.android.ads;

import android.content.Context;

/**
 * 广告展示具体操作位置
 */

public interface AdDisplay {
    public void showAd(Context ctx);
}
