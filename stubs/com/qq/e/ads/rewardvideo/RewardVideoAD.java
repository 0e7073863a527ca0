package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.VideoAdValidity;

/**
 * Stand-in for the ad SDK's reward video (no network, no video): a load reports loaded and cached;
 * a show reports shown, exposed, reward, complete and close, each on the main thread.
 */
public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private VideoAdValidity validity = VideoAdValidity.NONE_CACHE;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            validity = VideoAdValidity.VALID;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public VideoAdValidity checkValidity() {
        return validity;
    }

    public void showAD() {
        validity = VideoAdValidity.SHOWED;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
