/*
 * Returns a .jpg file under the app's external files directory for the given type and optional
 * subdirectory, creating missing directories and an empty file on the way. An existing file is
 * returned as it is. On any failure it shows a long toast and returns null. createPictureFile
 * fixes the type to the pictures directory and the subdirectory to camera.
 */
package com.app.android.lib.byte_ui;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.app.android.lib.ResourceIds;

import java.io.File;
import java.io.IOException;

/**
 * 存储文件管理
 */
public class PhotoFiles {
    private static final String CAMERA = "camera";

    /**
     *
     * @param subDir 可为空
     */
    public static File createImageFile(Context context, String type, String subDir, String name) {
        // The file is created only when external storage is emulated; otherwise control goes
        // straight to the toast and null.
        if (Environment.isExternalStorageEmulated()) {
            File path = context.getExternalFilesDir(type);
            if (path != null && !path.exists()) {
                path.mkdirs();
            }
            if (!TextUtils.isEmpty(subDir)) {
                path = new File(path, subDir);
                if (!path.exists()) {
                    path.mkdirs();
                }
            }
            File image = new File(path, name + ".jpg");
            try {
                if (!image.exists()) {
                    image.createNewFile();
                }
                return image;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ToastManager.getInstance().showLong(ResourceIds.string.toast_sdcard_file_can_not_use);
        return null;
    }

    public static File createPictureFile(Context context, String name) {
        return createImageFile(context, Environment.DIRECTORY_PICTURES, CAMERA, name);
    }
}
