package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push SDK (not started by the app): this device has no push registration,
 * so its id is empty.
 */
public class JPushInterface {
    /**
     * Always empty here; JPush gives the registered device's id.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
