/*
 * Runs two flows on the guide screen. On data load it requests whichever storage and phone-state
 * permissions are missing. A denied result, or a permission still missing on a resume after the
 * settings page was opened, shows a notice whose confirm button opens the app settings. loadUser
 * is a separate flow that signs in the initial user and moves on to the main screen.
 * settingsRequested is the only state; the settings button writes it and onResume reads it.
 */
package com.gg.box.void_.init;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.app.android.lib.dialog2.DialogManager;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.user.UserInitRequest;
import com.gg.box.application.GGApp;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.bean.user.UserLoginBean;
import com.gg.box.builder.NoticeDialog;
import com.gg.box.user.UserLoginManager;
import com.gg.box.case_.main.MainFragment;
import com.gg.box.launcher.MainLauncher;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.gamebox.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePresenter extends TitleBarPresenter {
    /**
     * Any of these not yet granted are requested together. They are checked again after a visit to
     * system settings.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * False until the settings button is pressed, and while it is false onResume checks nothing.
     */
    private boolean settingsRequested;
    /**
     * Passed to requestPermissions, but onRequestPermissionsResult does not check it.
     */
    public static final int PERMISSION_REQUEST_CODE = 1198;

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestPermissions();
    }

    protected void requestPermissions() {
        // Collects only the permissions not yet granted, checked against the application instance
        // rather than the activity.
        List<String> list = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Anything other than PERMISSION_GRANTED, such as denied, counts as missing.
            if (ActivityCompat.checkSelfPermission(GGApp.instance, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }

        // When everything is already granted, no system prompt appears and no result callback
        // follows.
        if (list.isEmpty())
            return;
        // The prompt lists only the missing entries: if one was denied earlier and the other two
        // are granted, only that one is asked for.
        ActivityCompat.requestPermissions(activity, list.toArray(new String[list.size()]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The first denied entry shows the settings dialog, once. An empty result array, as after
        // a cancelled request, shows nothing.
        for (int grantResult : grantResults) {
            // Only the grant results are read; the permissions array and requestCode are ignored.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // after returning from the system settings page, ask again if anything is still denied
        if (settingsRequested) {
            // The first missing permission is enough, and the break stops the dialog from being
            // shown once per missing entry.
            for (String permission : PERMISSIONS) {
                if (ActivityCompat.checkSelfPermission(GGApp.instance, permission) != PackageManager.PERMISSION_GRANTED) {
                    // If storage is still denied on return from settings, the notice shows again,
                    // and pressing settings again repeats the cycle.
                    showPermissionDialog();
                    break;
                }
            }
        }
    }

    private void openAppSettings(Context context) {
        // Set before leaving so onResume rechecks. It is never reset, so every later resume
        // rechecks too.
        settingsRequested = true;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI opens this app's own details page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    private void showPermissionDialog() {
        // Each call builds a new dialog; the confirm button leads to the app settings and the
        // cancel button only dismisses.
        NoticeDialog dialog = new NoticeDialog(activity).setContent(getString(R.string.toast_permission))
                .setSureListener(this::onSettingsClick)
                .setCancelListener(this::onCancelClick);
        // Not cancelable, so only its two buttons dismiss it.
        dialog.setCancelable(false);
        // onSettingsClick and onCancelClick both close this dialog through the same manager.
        DialogManager.getInstance().show(dialog);
    }

    private void onSettingsClick(View view) {
        DialogManager.getInstance().dismissAll(activity);
        openAppSettings(activity);
    }

    private void onCancelClick(View view) {
        // Cancel requests nothing further, so the permissions stay as they are.
        DialogManager.getInstance().dismissAll(activity);
    }

    /**
     * Shows a loading dialog and fetches the initial user. Success saves the login, closes this
     * screen and opens main tab 0. Failure offers a retry.
     */
    public void loadUser() {
        showLoadingDialog(R.string.dlg_init_user);
        executeRequest(new UserInitRequest(), new ResponseCallback<UserLoginBean>() {
            @Override
            public void onSuccess(ResponseBean<UserLoginBean> bean) {
                // bean.data is saved as received, before the notice flag is set.
                UserLoginManager.INSTANCE.saveLogin(bean.data);

                // finish is called before the main tab launch, and activity still serves as the
                // launch context after it.
                activity.finish();
                GGApp.instance.setNoticeShown();
                MainLauncher.launchMainTab(activity, MainFragment.TAB_FIRST);
            }

            @Override
            public void onError(ResponseBean<UserLoginBean> bean) {
                super.onError(bean);
                // The error path: dismisses the loading dialog before showing the retry notice.
                DialogManager.getInstance().dismissAll(activity);
                // The retry notice sets only a confirm listener, and that listener calls loadUser
                // again.
                DialogManager.getInstance().show(new NoticeDialog(activity).setContentRes(R.string.dlg_init_user_notice)
                        .setSureListener(this::onRetryClick));
            }

            private void onRetryClick(View view) {
                // Retry calls loadUser again, which shows a fresh loading dialog. There is no
                // retry limit.
                loadUser();
            }
        });
    }
}
