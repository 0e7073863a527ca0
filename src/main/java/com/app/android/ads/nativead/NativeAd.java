/*
 * Declares a native ad that fills a container plus icon and title views, reports to a
 * NativeAdListener, and follows the Activity's pause, resume and destroy.
 */
package com.app.android.ads.nativead;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public interface NativeAd {

    public void show(Activity activity, ViewGroup container, ImageView iconView, TextView titleView);

    void setListener(NativeAdListener listener);


    void onDestroy(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);
}
