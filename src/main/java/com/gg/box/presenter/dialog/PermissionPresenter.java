/*
 * Handles a permission request made for a remote caller. setBundle takes the permission list and
 * the caller's IPermissionListener binder. onLoadData drops those already granted and either
 * reports success at once or asks the view to prompt. onRequestPermissionsResult then turns the
 * grant results into onGranted or onDenied, each of which finishes the screen and relays to the
 * remote side. The two static helpers are separate utilities that need no instance.
 */
package com.gg.box.presenter.dialog;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.BundleCompat;

import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.application.GGApp;
import com.gg.box.callback.ResultCallback;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.ipc.IPermissionListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Asks for the pending permissions and reports to a remote IPermissionListener: onGranted when all
 * are granted, onDenied when any is denied.
 */
public class PermissionPresenter extends TitleBarPresenter<ResultCallback> implements IPermissionListener {
    /**
     * Storage and camera permissions exposed for callers; this class does not read the array
     * itself.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Passed to the view with the request; results are not filtered by it.
     */
    private static final int REQUEST_CODE = 18;
    /**
     * Taken from the bundle and shrunk in place by onLoadData.
     */
    private ArrayList<String> pendingPermissions;
    private IPermissionListener permissionService;

    @Override
    public IBinder asBinder() {
        // This presenter is used locally and is not itself exposed as a binder.
        return null;
    }

    @Override
    public void setBundle(Bundle data) {
        super.setBundle(data);
        pendingPermissions = data.getStringArrayList("data");
        // An empty list closes the screen before the binder is read, so permissionService stays
        // null.
        if (pendingPermissions == null || pendingPermissions.isEmpty()) {
            finish();
            return;
        }
        IBinder binder = BundleCompat.getBinder(data, "binder");
        // Without a binder, onGranted, onDenied and onCancelled only finish the screen.
        if (binder != null) {
            permissionService = IPermissionListener.Stub.asInterface(binder);
        }
    }


    @Override
    public void onGranted() {
        // Finishes first, then relays; remote exceptions are silently ignored.
        finish();
        if (permissionService != null) {
            try {
                permissionService.onGranted();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDenied() {
        finish();
        if (permissionService != null) {
            try {
                permissionService.onDenied();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public String getRationale() {
        // Returns an empty string when there is no service or the call fails.
        String rationale = "";
        if (permissionService != null) {
            try {
                // A null from the remote side replaces the empty default, so callers may get null.
                rationale = permissionService.getRationale();
            } catch (Exception e) {
            }
        }
        return rationale;
    }

    @Override
    public String getDeniedMessage() {
        String message = "";
        if (permissionService != null) {
            try {
                message = permissionService.getDeniedMessage();
            } catch (Exception e) {
            }
        }
        return message;
    }

    @Override
    public void onCancelled() {
        finish();
        if (permissionService != null) {
            try {
                permissionService.onCancelled();
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onLoadData() {
        // Drop the permissions that are already granted
        for (int i = pendingPermissions.size() - 1; i >= 0; i--) {
            String per = pendingPermissions.get(i);
            if (ActivityCompat.checkSelfPermission(activity, per) == PackageManager.PERMISSION_GRANTED)
                pendingPermissions.remove(i);
        }
        if (pendingPermissions.isEmpty()) {
            // Nothing left to ask, so success is reported without prompting.
            onGranted();
        } else {
            String rationale = "";
            try {
                // With no service the exception is caught and rationale stays empty.
                rationale = permissionService.getRationale();
            } catch (Exception e) {
            }
            // Only the permissions still missing are requested.
            view.requestPermissions(rationale, pendingPermissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked. An empty grantResults array, from an interrupted or
        // cancelled request, counts as denied.
        boolean granted = grantResults.length > 0;
        // Any single refusal decides it: results [GRANTED, DENIED] give denied.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            onGranted();
        } else {
            // The remote denied message is shown only when non-empty.
            String msg = getDeniedMessage();
            // isEmpty also covers a null message from the remote side.
            if (!TextUtils.isEmpty(msg)) {
                ToastManager.getInstance().showLong(msg);
            }
            onDenied();
        }
    }


    /**
     * Returns a content URI for an image file, reusing its MediaStore entry when there is one and
     * creating one otherwise.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks up the MediaStore row whose stored path matches this file.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // The projection asks only for "_id", so this index finds that column.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            // Builds the content URI from that row's id.
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                // Closed on both paths, including when the query found no row.
                cursor.close();
            }
            // With no matching row, a row is inserted only if the file exists; otherwise null is
            // returned.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                // Gives the URI of the new row, or whatever insert returns if it fails.
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public static boolean hasWriteStoragePermission() {
        // Checks against GGApp.instance, so no activity is needed.
        return ActivityCompat.checkSelfPermission(GGApp.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

}
