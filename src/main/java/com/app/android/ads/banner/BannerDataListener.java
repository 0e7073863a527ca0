/*
 * Callback that receives the list of strings a banner ad loads.
 */
package com.app.android.ads.banner;

import java.util.List;

public interface BannerDataListener {
    public void onDataLoaded(List<String> dataList);
}
