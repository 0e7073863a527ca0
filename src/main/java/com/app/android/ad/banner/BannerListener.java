package com.app.android.ad.banner;

import java.util.List;

/**
 * Receives the image urls of the banner ads.
 */
public interface BannerListener {
    void setBannerUrls(List<String> urls);
}
