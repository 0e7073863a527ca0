/*
 * WebViewFragment variant that sets text zoom to 300 percent and skips the empty base hook.
 */
package com.gg.box.fragment.webzoom;

import android.webkit.WebSettings;

import com.gg.box.fragment.dialog.WebViewFragment;

public class TextZoomWebFragment extends WebViewFragment {

    @Override
    protected void configureSettings(WebSettings settings) {
        settings.setTextZoom(300);
    }

}
