package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.VideoAdValidity;

/**
 * Stand-in for the ad SDK's reward video (no network, no video): a load reports loaded and cached;
 * a show reports shown and exposed, then, the video's length later, reward and complete, and the
 * user closes it a little after that, each on the main thread.
 */
public class RewardVideoAD {
    private static final long VIDEO_MS = 15000;
    private static final long CLOSE_MS = 3000;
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

    /**
     * Fixed timers here; in the SDK the video's own length times the reward, and the close waits
     * for the user.
     */
    public void showAD() {
        validity = VideoAdValidity.SHOWED;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        });
        handler.postDelayed(() -> {
            listener.onReward();
            listener.onVideoComplete();
        }, VIDEO_MS);
        handler.postDelayed(listener::onADClose, VIDEO_MS + CLOSE_MS);
    }
}
