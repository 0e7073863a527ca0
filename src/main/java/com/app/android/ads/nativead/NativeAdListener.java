/*
 * Callback a native ad uses to report clicks and impressions.
 */
package com.app.android.ads.nativead;

public interface NativeAdListener {

    public void onAdClicked();

    public void onAdShown();
}
