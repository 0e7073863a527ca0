/*
 * Floating red-packet button: a 50 dp square window holding an FWRedIcon, whose click asks
 * CountdownManager to open the gift video. Whatever position is saved, show places the window at
 * the left edge, halfway down the shorter screen side. refresh updates the icon from the current
 * countdown progress.
 */
package com.gg.box.floatwindow;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import com.app.android.lib.byte_ui.DensityUtils;
import com.gg.box.action.CountdownManager;
import com.gg.gamebox.R;

public class RedPacketFloatWindow extends FloatWindow {
    private FWLayout layout;
    private FWRedIcon redIcon;
    int width;

    public void refresh() {
        if (redIcon == null) return;
        redIcon.refreshIcon();
    }

    @Override
    public View createView() {
        // width is set here because the base constructor calls createView before init's setupSize
        // reads it.
        width = DensityUtils.dp2px(50.0F);
        layout = inflate(R.layout.fw_red_icon);
        redIcon = layout.findViewById(R.id.fw_red_icon_icon);
        return layout;
    }

    public RedPacketFloatWindow(Context context, Handler handler, OnPositionChangedListener listener) {
        super(context, handler, listener);
    }

    @Override
    protected void adjustPosition() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Half of the shorter display side gives the same y in either orientation: 1080x2340 gives
        // y = 540.
        int height = Math.min(dm.heightPixels, dm.widthPixels);
        mLayoutParams.x = 0;
        mLayoutParams.y = height / 2;
    }

    @Override
    protected void setupSize() {
        mLayoutParams.width = width;
        mLayoutParams.height = width;
    }

    @Override
    public void bindView(View view) {
        // redIcon is already set, since the base constructor runs createView before bindView.
        redIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountdownManager.INSTANCE.openGiftVideo();
            }
        });
    }

}
