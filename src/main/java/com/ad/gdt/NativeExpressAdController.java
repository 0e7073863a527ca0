/*
 * Loads one template (express) native ad and places the SDK-built view into a caller-supplied
 * container. Callers set the context, position id and container, then call init and loadAd. A
 * loaded view is added and rendered. The render callbacks then decide the final visibility: a
 * render failure or no ad hides the container, and a render success shows it. The remaining SDK
 * callbacks are left empty, and onDestroy releases the kept view.
 */
package com.ad.gdt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.android.lib.byte_ui.AppLogger;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAdController implements NativeExpressAD.NativeExpressADListener {

    public static final int SHORT_INTERVAL = 5;
    public static final int LONG_INTERVAL = 60;

    private static final String TAG = NativeExpressAdController.class.getSimpleName();

    private Context mContext;
    private NativeExpressADView adView;

    private NativeExpressAD nativeExpressAd;

    private ViewGroup mContainer;

    // 位置
    private String posId;

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }
    public void setContainer(ViewGroup container) {
        this.mContainer = container;
    }


    /**
     * Needs setContext and setPosId first, since the SDK object is built from them, and must come
     * before loadAd.
     */
    public void init() {
        nativeExpressAd = new NativeExpressAD(mContext, buildAdSize(), posId, this);

    }

    public void loadAd() {
        // Requests a single ad, which is why onADLoaded only takes the first view.
        nativeExpressAd.loadAD(1);
    }

    private ADSize buildAdSize() {
        // 全宽、自适应高度
        return new ADSize(-1, ADSize.AUTO_HEIGHT);
    }

    @Override
    public void onNoAD(AdError adError) {

        AppLogger.log(TAG, "onNoAD", adError.getErrorCode(), adError.getErrorMsg());

        mContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // The container is made visible before rendering finishes. onRenderFail can still hide it
        // again, while onRenderSuccess leaves it shown.
        adView = list.get(0);
        mContainer.addView(adView);
        mContainer.setVisibility(View.VISIBLE);
        adView.render();
    }



    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        //模板广告渲染失败回调
        mContainer.setVisibility(View.GONE);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // 模板广告渲染成功回调
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        //广告曝光回调
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        //广告点击回调

    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        //广告关闭回调
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        //广告点击跳出App时回调
    }



    @Override

    public void onADOpenOverlay(NativeExpressADView view) {

        //广告展开全屏时回调

    }


    @Override

    public void onADCloseOverlay(NativeExpressADView view) {

        //广告关闭全屏时回调

    }

    /**
     * Does nothing if no ad view has been loaded yet.
     */
    public void onDestroy() {

        if(adView != null) {
            adView.destroy();
        }
    }

}
