/*
 * Runs the same splash flow as SplashAdController, but getAdId returns SPLASH_ALT_AD_ID.
 */
package com.ad.gdt;

/**
 * 开屏广告，使用另一个广告位
 */
public class SplashAdVariant extends SplashAdController {

    @Override
    public String getAdId() {
        return AdIds.SPLASH_ALT_AD_ID;
    }

}
