package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for one template native ad view: a plain grey placeholder with the word "广告"; a
 * render reports success and exposure, a click is an ad click.
 */
public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        TextView label = new TextView(context);
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(0xFFDDDDDD);
        addView(label, new LayoutParams(size.width, size.height == ADSize.AUTO_HEIGHT
                ? (int) (80 * context.getResources().getDisplayMetrics().density) : size.height));
        setOnClickListener(v -> {
            if (this.listener != null) this.listener.onADClicked(this);
        });
    }

    /**
     * Always reports success, then exposure at once; the SDK can call onRenderFail and reports
     * exposure when the ad is shown.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public void destroy() {
        listener = null;
    }
}
