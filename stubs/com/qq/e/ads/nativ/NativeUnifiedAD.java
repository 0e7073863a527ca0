package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's self-rendered native ad loader (no network): delivers the asked number
 * of placeholder ads on the main thread.
 */
public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    /**
     * Context and posId are ignored; the SDK loads ads for posId.
     */
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(final int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) ads.add(new NativeUnifiedADData());
            listener.onADLoaded(ads);
        });
    }
}
