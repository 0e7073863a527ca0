package com.qq.e.ads.nativ;

/**
 * Stand-in for the ad SDK's template ad size: -1 is the full width, AUTO_HEIGHT (-2) lets the
 * stand-in pick a height.
 */
public class ADSize {
    public static final int AUTO_HEIGHT = -2;
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
