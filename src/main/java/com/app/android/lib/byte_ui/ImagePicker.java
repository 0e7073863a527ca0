/*
 * Drives an image pick or camera capture, then a system crop, then a wait for the cropped file.
 * pickImage or captureImage starts the first Activity, and the host must forward its
 * onActivityResult to the static onActivityResult here. That method chains each step by request
 * code: a picked or captured image goes to cropImage, and a finished crop shows a loading tip and
 * polls the crop file until it has content. It then passes the file path to the ResultCallback, or
 * gives up with a toast. Files come from PhotoFiles under two fixed names.
 */
package com.app.android.lib.byte_ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.app.android.lib.ResourceIds;
import com.app.android.lib.application.LibApplication;
import com.app.android.lib.dialog2.DialogManager;
import com.app.android.lib.lifecycle.ResultCallback;

import java.io.File;
import java.io.IOException;

public class ImagePicker {

    /**
     * The three request codes let onActivityResult tell which step returned.
     */
    private static final int REQUEST_PICK_IMAGE = 308;

    private static final int REQUEST_CAPTURE_IMAGE = 309;

    private static final int REQUEST_CROP_IMAGE = 310;

    public static final String KEY_ICON = "icon";

    private static final String AVATAR_FILE = "avatar";

    private static final String AVATAR_CROP_FILE = AVATAR_FILE + "_crop";

    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);

    }

    public static void captureImage(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture is written to a file PhotoFiles gives for AVATAR_FILE; if no such file
        // exists, nothing is launched.
        File file = PhotoFiles.createPictureFile(activity, AVATAR_FILE);

        if (file == null || !file.exists()) {
            return;
        }

        Uri uri = getImageUri(activity, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);

    }

    private static Uri getImageUri(Context activity, File file) {
        Uri uri = null;
        String filePath = file.getAbsolutePath();
        // Looks up an existing MediaStore row whose _data column equals the file's absolute path,
        // so an image already indexed reuses its id instead of getting a new row.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Images.Media._ID
                },
                "_data=? ",
                new String[]{
                        filePath
                },
                null);
        if (cursor != null && cursor.moveToFirst()) {
            int id_index = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int imageId = cursor.getInt(id_index);
            uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), imageId + "");
        } else {
            // No row found: a new one is inserted pointing at the path, and the returned content
            // Uri is used; a missing file leaves the Uri null.
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        if (cursor != null) cursor.close();

        return uri;
    }

    public static boolean cropImage(Context activity, Uri originUri, int requestX, int requestY, int request, String nameCropPic) {

        File file = PhotoFiles.createPictureFile(activity, nameCropPic);
        // The destination file is deleted and recreated empty, so a crop result left from an
        // earlier run cannot pass the length check in uploadWithRetry.
        if (file != null) {
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            // The context must be an Activity, because it is cast to start the crop for a result.
            Intent intent = new Intent("com.android.camera.action.CROP");
            Uri dstUri = Uri.fromFile(file);
            intent.setDataAndType(originUri, "image/*");
            intent.putExtra("crop", "true");
            // The same values set both the aspect ratio and the output size, so a width of 200 and
            // height of 100 asks for a 2:1 crop at 200 by 100 pixels.
            intent.putExtra("aspectX", requestX);
            intent.putExtra("aspectY", requestY);
            intent.putExtra("outputX", requestX);
            intent.putExtra("outputY", requestY);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, dstUri);
            ((Activity) activity).startActivityForResult(intent, request);

            return true;
        }
        return false;

    }

    public static void onActivityResult(final Context activity, Handler handler, int requestCode, int resultCode, Intent data, int imageWidth, int imageHeight, final String redirectUrl, final ResultCallback
            l) {
        // Cancelled or failed steps end the flow silently.
        if (Activity.RESULT_OK != resultCode) {

            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGE: {
                // The data Intent carries the Uri of the chosen image.
                Uri originalUri = data.getData();
                cropImage(activity, originalUri, imageWidth, imageHeight, REQUEST_CROP_IMAGE, AVATAR_CROP_FILE);
                break;
            }
            case REQUEST_CAPTURE_IMAGE: {
                // The camera wrote to the file captureImage chose, so the same name is asked of
                // PhotoFiles again to find it.
                File file = PhotoFiles.createPictureFile(activity, AVATAR_FILE);
                if (file == null) {
                    ToastManager.getInstance().showLong(ResourceIds.string.toast_photo_can_not_open);
                    return;
                }

                Uri uri = getImageUri(activity, file);
                cropImage(activity, uri, imageWidth, imageHeight, REQUEST_CROP_IMAGE, AVATAR_CROP_FILE);
                break;
            }
            case REQUEST_CROP_IMAGE: {
                File file = PhotoFiles.createPictureFile(activity, AVATAR_CROP_FILE);
                if (file != null && file.exists()) {
                    String tip = "";
                    // A tip text is shown only when redirectUrl equals KEY_ICON; otherwise the
                    // loading call gets an empty tip.
                    if (KEY_ICON.equals(redirectUrl)) {
                        tip = activity.getResources().getString(ResourceIds.string.dlg_post_user_icon);
                    }
                    LibApplication.sInstance.showLoading(activity, tip);
                    // Starts polling with count 0 and a limit of 10.
                    uploadWithRetry(activity, handler, file, redirectUrl, 0, 10, l);
                }
                break;
            }
        }

    }


    private static void uploadWithRetry(final Context context, Handler handler, final File file, final String redirectUrl, final int retryCount, final int maxRetries,
                                        final ResultCallback l) {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // Each check runs 1000 ms after scheduling; an empty file means the crop output is
                // not written yet.
                if (file.length() == 0) {
                    // With a limit of 10, counts 0 to 11 are checked, 12 polls or about 12
                    // seconds, before the loading dialog is dismissed and the failure toast
                    // appears.
                    if (retryCount > maxRetries) {
                        DialogManager.getInstance().dismiss(context);
                        ToastManager.getInstance().showLong(ResourceIds.string.toast_img_upload_fail);
                    } else {
                        uploadWithRetry(context, handler, file, redirectUrl, retryCount + 1, maxRetries, l);
                    }
                    return;
                }
                // The callback receives the absolute path of the non-empty crop file.
                l.onResult(file.getAbsolutePath());
            }
        }, 1000);
    }

}
