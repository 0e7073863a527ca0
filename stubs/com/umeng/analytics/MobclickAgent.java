package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK (closed, no served package): page views are not sent
 * anywhere.
 */
public class MobclickAgent {
    /**
     * Empty; Umeng records page starts.
     */
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
