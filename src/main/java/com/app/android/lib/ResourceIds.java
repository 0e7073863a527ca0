package com.app.android.lib;

/**
 * The library's resources, by the names its classes use.
 */
public final class ResourceIds {
    public static final class drawable {
        public static final int shape_white_round_8 = R.drawable.shape_white_round_8;
    }

    public static final class string {
        public static final int toast_sdcard_file_can_not_use = R.string.toast_sdcard_file_can_not_use;
        public static final int toast_photo_can_not_open = R.string.toast_photo_can_not_open;
        public static final int dlg_post_user_icon = R.string.dlg_post_user_icon;
        public static final int toast_img_upload_fail = R.string.toast_img_upload_fail;
    }
}
