package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

/**
 * Stand-in for one self-rendered native ad: its image is a one-colour placeholder held in a data
 * URL (no network); a click on a clickable view is an ad click, binding reports the exposure.
 */
public class NativeUnifiedADData {
    private static final String PLACEHOLDER_IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOwr98PAAJ+AX5MM9mKAAAAAElFTkSuQmCC";
    private NativeADEventListener listener;

    public String getImgUrl() {
        return PLACEHOLDER_IMAGE;
    }

    /**
     * Container, logo params and custom views are ignored, so no ad logo is added as the SDK does.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickableViews, List<View> customViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onADClicked();
            });
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onADExposed();
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
