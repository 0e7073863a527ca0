/*
 * Handles checking for, offering and installing app updates as a singleton. checkUpdate asks the
 * server for its version info and compares it with BuildConfig.VERSION_CODE, taking
 * VersionIgnoreManager into account. When the user accepts in the dialog, startUpdate downloads
 * the package on a background thread. The file is then passed to SystemIntentHelper back through
 * the application.
 */
package com.gg.box.helper;

import android.app.Activity;
import android.widget.TextView;

import com.app.android.lib.byte_ui.ExecutorManager;
import com.app.android.lib.byte_ui.ToastManager;
import com.app.android.lib.dialog2.DialogManager;
import com.gg.box.BuildConfig;
import com.gg.box.api.app.AppVersionRequest;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.application.GGApp;
import com.gg.box.bean.common.AppInfoBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.builder.AppUpdateDialog;
import com.gg.gamebox.R;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Compares the installed version with the one the server reports, offers the update in
 * AppUpdateDialog, and downloads the package for the system installer.
 */
public class AppUpdateManager {

    private static final AppUpdateManager instance = new AppUpdateManager();

    public static AppUpdateManager getInstance() {
        return instance;
    }

    public void bindVersionView(TextView view) {
        // Fills the version label from the string template and BuildConfig.VERSION_NAME.
        view.setText(view.getResources().getString(R.string.text_user_version, BuildConfig.VERSION_NAME));
    }

    /**
     * A newer version opens the update dialog. The silent check (main screen) passes over a
     * version the user ignored; the check the user asks for always offers the update, without the
     * ignore button, and says so when the app is up to date.
     */
    public void checkUpdate(final Activity activity, final boolean silent) {
        AppVersionRequest request = new AppVersionRequest();
        request.attach(activity);
        request.setCallback(new ResponseCallback<AppInfoBean>() {
            @Override
            public void onSuccess(ResponseBean<AppInfoBean> res) {
                AppInfoBean appInfo = res.data;
                // && binds tighter than ||, so the check means: not newer, or (silent and
                // ignored). Example: installed 10, server 12 and 12 ignored: a silent check
                // returns, while a manual one shows the dialog.
                if (appInfo.versionCode <= BuildConfig.VERSION_CODE
                        || silent && VersionIgnoreManager.getInstance().isIgnored(appInfo.versionCode)) {
                    if (!silent) {
                        ToastManager.getInstance().showLong(R.string.toast_version_latest);
                    }
                    return;
                }
                // The ignore button is hidden when the user asked for the check, so only the
                // silent path can record an ignored version.
                DialogManager.getInstance().show(new AppUpdateDialog(activity).setAppInfo(appInfo).setIgnoreHidden(!silent));
            }
        });
        request.start();
    }

    /**
     * Downloads the package into the app's files, then hands it to the system installer.
     */
    public void startUpdate(final AppInfoBean appInfo) {
        // Runs on the cached executor, because execute() below blocks until the whole download
        // ends.
        ExecutorManager.getInstance().executeCached(() -> download(appInfo.downloadUrl));
    }

    private void download(String url) {
        // Always the same file name, so each download overwrites the previous package.
        final File apk = new File(GGApp.instance.getFilesDir(), "update.apk");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
             FileOutputStream out = new FileOutputStream(apk)) {
            // Reads the whole body into memory before writing it.
            out.write(response.body().bytes());
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the stack trace is printed and the installer is never started.
            return;
        }
        // Handed back through the application's post once the stream is closed, so the installer
        // only ever sees a complete file.
        GGApp.instance.post(() -> SystemIntentHelper.instance.installApk(BuildConfig.APPLICATION_ID, apk.getAbsolutePath()));
    }
}
