package com.app.android.ads;

/**
 * 所有广告基类
 */

public class AdBase {
}
