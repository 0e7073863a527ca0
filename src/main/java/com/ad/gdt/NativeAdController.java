/*
 * Loads one self-rendered native ad and binds it to an image view inside an SDK container. Callers
 * set the context, position id, container and image view, then call init and loadAd. The SDK
 * answers through onADLoaded or onNoAD. On success, the ad image is loaded into the view and the
 * ad is bound so the SDK can track exposure and clicks. With no ad, the container is hidden.
 * onDestroy releases whatever ad data was kept.
 */
package com.ad.gdt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.android.lib.byte_ui.ActivityUtils;
import com.app.android.lib.byte_ui.AppLogger;
import com.app.android.lib.byte_ui.ImageLoader;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAdController implements NativeADUnifiedListener {

    private static final String TAG = NativeAdController.class.getSimpleName();

    private Context mContext;

    private NativeUnifiedAD nativeUnifiedAd;
    private NativeAdContainer adContainer;
    private NativeUnifiedADData nativeAdData;

    // 位置
    private String posId;
    private ImageView imageView;

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }
    public void setAdContainer(ViewGroup adContainer) {
        // The view passed in must be the SDK's NativeAdContainer, otherwise the cast fails here
        // with ClassCastException.
        this.adContainer = (NativeAdContainer) adContainer;
    }
    public void setImageView(ImageView view) {
        this.imageView = view;
    }


    /**
     * Must run after setContext and setPosId because the SDK object is built from both, and before
     * loadAd, which uses that object.
     */
    public void init(boolean horizontal) {
        AppLogger.log(TAG, "init", posId);
        nativeUnifiedAd = new NativeUnifiedAD(mContext, posId, this);
    }

    public void loadAd() {

        // 加载广告
        nativeUnifiedAd.loadData(1);
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // A null or empty list is handed to onNoAD with code -1, so both cases end with the
        // container hidden.
        if (list != null && list.size() > 0) {
            nativeAdData = list.get(0);
            String imgUrl = nativeAdData.getImgUrl();

            // 填充广告
            if(!TextUtils.isEmpty(imgUrl)) {
                List<View> clickableViews = new ArrayList<>();
                List<View> customViews = new ArrayList<>();

                // The image view serves both as the clickable view and as the custom view, so taps
                // on the image are reported as ad clicks.
                clickableViews.add(imageView);
                customViews.add(imageView);

                new ImageLoader.RequestBuilder()
                        .context(ActivityUtils.getActivity(imageView.getContext()))
                        .model(imgUrl)
                        .into(imageView)
                        .gameIcon(0).build();
                // 用于将广告绑定到view上
                nativeAdData.bindAdToView(mContext, adContainer, null, clickableViews, customViews);

                // 设置广告事件监听
                nativeAdData.setNativeAdEventListener(new NativeADEventListener() {

                    @Override
                    public void onADExposed() {
                        //广告曝光回调
                        AppLogger.log(TAG, "onADExposed");
                    }

                    @Override
                    public void onADClicked() {
                        //广告点击回调
                        AppLogger.log(TAG, "onADClicked");
                    }

                    @Override
                    public void onADError(AdError adError) {
                        //广告错误回调
                        AppLogger.log(TAG, "onADError", adError.getErrorCode(), adError.getErrorMsg());
                    }

                    @Override
                    public void onADStatusChanged() {
                        //广告状态变化回调
                        AppLogger.log(TAG, "onADStatusChanged");
                    }

                });

            }
            // Logs the image URL whether or not the ad was bound.
            AppLogger.log("mAdData.getImgUrl()", nativeAdData.getImgUrl());
        } else {
            onNoAD(new AdError(-1, ""));
        }
    }
    @Override
    public void onNoAD(AdError adError) {

        AppLogger.log(TAG, "onNoAD", adError.getErrorCode(), adError.getErrorMsg());

        adContainer.setVisibility(View.GONE);
    }

    /**
     * Does nothing if no ad has been loaded yet.
     */
    public void onDestroy() {
        if(nativeAdData != null) {
            nativeAdData.destroy();
        }
    }

}
