/*
 * Holds the ad SDK app id and the ad position ids as string constants; GdtApp hands APP_ID to the
 * SDK at start-up, and the two splash controllers each read one of the two splash ids.
 */
package com.ad.gdt;

public class AdIds {

    public static final String APP_ID = "YOUR_GDT_APP_ID";

    public static final String SPLASH_AD_ID = "YOUR_SPLASH_POS_ID";

    // 开屏广告，另一个广告位
    public static final String SPLASH_ALT_AD_ID = "YOUR_SPLASH_ALT_POS_ID";

    public static final String AD_ID_2 = "YOUR_POS_ID_2";

    public static final String AD_ID_4 = "YOUR_POS_ID_4";
    public static final String AD_ID_6 = "YOUR_POS_ID_6";
    public static final String AD_ID_1 = "YOUR_POS_ID_1";
    public static final String AD_ID_3 = "YOUR_POS_ID_3";
    public static final String AD_ID_5 = "YOUR_POS_ID_5";

}
