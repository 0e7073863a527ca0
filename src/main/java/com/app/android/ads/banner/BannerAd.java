/*
 * Declares a banner ad that shows in a container, reports loaded strings to a listener, and binds
 * items.
 */
package com.app.android.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface BannerAd {
    public void show(Activity activity, ViewGroup container);

    void setListener(BannerDataListener listener);

    void onDestroy();

    void bindAd(View view, int pos, String title);
}
