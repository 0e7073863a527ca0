/*
 * Keeps a WebView on a single site and re-enables network images and loads after the base
 * settings.
 */
package com.gg.box.fragment.dialog;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class FilteredWebViewFragment extends WebViewFragment {

    @Override
    protected void configureSettings(WebSettings settings) {
        super.configureSettings(settings);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True refuses any URL lacking the fixed prefix, so the WebView does not load it; matching
        // URLs return false and load normally.
        if (!url.startsWith("http://m.paoshu8.com")) {
            return true;
        } else {
            return false;
        }
    }

}
