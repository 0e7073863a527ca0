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
import com.gg.ipc.IService;

import java.io.File;
import java.util.ArrayList;

/**
 * Asks for the pending permissions and reports to a remote IService: start when all are granted,
 * stop when any is denied.
 */
public class PermissionPresenter extends TitleBarPresenter<ResultCallback> implements IService {
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private static final int REQUEST_CODE = 18;
    private ArrayList<String> pendingPermissions;
    private IService permissionService;

    @Override
    public IBinder asBinder() {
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
        // Without a binder, start, stop and release only finish the screen.
        if (binder != null) {
            permissionService = IService.Stub.asInterface(binder);
        }
    }


    @Override
    public void start() {
        // Finishes first, then relays; remote exceptions are silently ignored.
        finish();
        if (permissionService != null) {
            try {
                permissionService.start();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void stop() {
        finish();
        if (permissionService != null) {
            try {
                permissionService.stop();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public String getName() {
        // Returns an empty string when there is no service or the call fails.
        String name = "";
        if (permissionService != null) {
            try {
                name = permissionService.getName();
            } catch (Exception e) {
            }
        }
        return name;
    }

    @Override
    public String getVersion() {
        String version = "";
        if (permissionService != null) {
            try {
                version = permissionService.getVersion();
            } catch (Exception e) {
            }
        }
        return version;
    }

    @Override
    public void release() {
        finish();
        if (permissionService != null) {
            try {
                permissionService.release();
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
            start();
        } else {
            String name = "";
            try {
                // With no service the exception is caught and name stays empty.
                name = permissionService.getName();
            } catch (Exception e) {
            }
            view.requestPermissions(name, pendingPermissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked. An empty grantResults array, from an interrupted or
        // cancelled request, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            start();
        } else {
            // The remote version string is used as the denial message and shown only when
            // non-empty.
            String msg = getVersion();
            if (!TextUtils.isEmpty(msg)) {
                ToastManager.getInstance().showLong(msg);
            }
            stop();
        }
    }


    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks up the MediaStore row whose stored path matches this file.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            // Builds the content URI from that row's id.
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // With no matching row, a row is inserted only if the file exists; otherwise null is
            // returned.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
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
