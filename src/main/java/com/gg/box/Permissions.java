/*
 * Holds, as a constant, the custom permission name used for JPush message delivery.
 */
package com.gg.box;

public final class Permissions {

    public static final class JPushPermissions {
        public static final String JPUSH_MESSAGE_PERMISSION = "com.gg.gamebox.permission.JPUSH_MESSAGE";
    }
}
