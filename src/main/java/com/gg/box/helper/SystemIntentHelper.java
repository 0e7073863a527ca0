/*
 * Wraps system interactions: starting uninstall, install, launch, camera, browser and QQ intents;
 * writing and reading the clipboard; reading manifest meta-data; and extracting an APK's signing
 * certificate through reflection on the hidden PackageParser class. Intents started from the
 * application context carry FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs. Most
 * methods catch exceptions and return a fallback such as false, 0, "" or null instead of throwing.
 * installApk runs chmodPathAndParents before building its intent, and getApkSignature chooses
 * between two parsers by API level.
 */
package com.gg.box.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.BuildConfig;
import com.gg.box.application.GGApp;
import com.gg.box.presenter.dialog.PermissionPresenter;
import com.gg.gamebox.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class SystemIntentHelper {

    public static final SystemIntentHelper instance = new SystemIntentHelper();
    /**
     * The application context is captured once, when the static instance is created.
     */
    private Context mContext = GGApp.instance;

    private SystemIntentHelper() {
    }

    public void uninstallPackage(String packageName) {
        try {
            Uri packageUri = Uri.parse("package:" + packageName);

            Intent uninstall = new Intent(Intent.ACTION_DELETE, packageUri);
            // Only the last setAction counts, so the intent ends up with ACTION_DELETE on the
            // package: URI, as set by the constructor.
            uninstall.setAction(Intent.ACTION_VIEW);
            uninstall.setAction(Intent.ACTION_DELETE);
            uninstall.addCategory(Intent.CATEGORY_DEFAULT);

            // Required because the intent is started from the application context rather than an
            // Activity.
            uninstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(uninstall);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void installApk(String packageName, String path) {
        try {
            chmodPathAndParents(path);
            File instFile = new File(path);
            Uri packageUri;
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                packageUri = FileProvider.getUriForFile(GGApp.instance, BuildConfig.FILE_PROVIDER_AUTHORITY, instFile);
                // The query runs before data and type are set, so it matches activities for a bare
                // ACTION_VIEW. Each match is granted read and write access to the content URI.
                List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(installIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    mContext.grantUriPermission(resolveInfo.activityInfo.packageName, packageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                installIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                installIntent.setDataAndType(packageUri, "application/vnd.android.package-archive");
            } else {
                packageUri = Uri.fromFile(instFile);
                installIntent.setDataAndType(packageUri, "application/vnd.android.package-archive");
            }
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(installIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks upward one parent at a time while the path still starts with the files directory path.
     * For a files directory of /x/files and the path /x/files/apk/a.apk, it changes a.apk, then
     * /x/files/apk, then /x/files, and stops at /x. A path outside the files directory changes
     * nothing. A null path throws NullPointerException on startsWith before the try.
     */
    public void chmodPathAndParents(String instFileUrl) {
        if (instFileUrl.startsWith(mContext.getFilesDir().getAbsolutePath())) {
            try {
                File file = new File(instFileUrl);
                // The false argument makes the read and execute bits apply to all users, not just
                // the owner.
                file.setReadable(true, false);
                file.setExecutable(true, false);
                chmodPathAndParents(file.getParent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns without doing anything for a null or empty package name.
     */
    public static void launchApp(Context context, String partnerPackage) {
        if (TextUtils.isEmpty(partnerPackage)) {
            return;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // Null when the package is not installed or has no launcher activity, in which case
            // nothing is started.
            Intent intent = packageManager.getLaunchIntentForPackage(partnerPackage);
            if (intent != null) {
                // setFlags replaces any flags the launch intent already had with NEW_TASK alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The photo is written to the content URI built from outFile. The result arrives in the
     * activity's onActivityResult under the code req. Any failure, such as no camera app, is
     * silently ignored.
     */
    public static void captureImage(Activity activity, File outFile, int req) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionPresenter.getImageContentUri(activity, outFile));
            activity.startActivityForResult(intent, req);
        } catch (Exception e) {
        }
    }

    public void copyToClipboard(CharSequence copyStr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // The clip label is empty; only the text matters to readers of the primary clip.
                ClipData clip = ClipData.newPlainText("", copyStr);
                cm.setPrimaryClip(clip);
            }
        } else {
            android.text.ClipboardManager cm = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setText(copyStr);
            }
        }
        // The toast is shown even when no clipboard manager was returned and nothing was copied.
        ToastManager.getInstance().showLong(mContext.getResources().getString(R.string.toast_copy));
    }

    public String getClipboardText() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Any missing link in the chain, such as no clip, no item or a non-text item,
                // throws and is caught, so the method returns "".
                return cm.getPrimaryClip().getItemAt(0).getText().toString();
            } else {
                android.text.ClipboardManager cm = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                return cm.getText().toString();
            }
        } catch (Exception e) {
            return "";
        }
    }

    public boolean openUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null url throws NullPointerException on trim, and an unhandled scheme throws
            // ActivityNotFoundException. Both are caught and give false.
            intent.setData(Uri.parse(url.trim()));
            mContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean openQqScan(Context context, String key) {
        Intent intent = new Intent();
        // The key is appended as-is after the percent-encoded base URL, so it is not encoded here.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // Returns true once startActivity returns. false means no installed app accepted the
            // scheme.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getMetaDataInt(Context context, String packageName, String key) {
        int value = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Returns 0 when the key is absent, because Bundle.getInt defaults to 0. It also
            // returns 0 when the package is not found or has no meta-data, since the exception is
            // caught.
            value = appInfo.metaData.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getMetaDataString(Context context, String packageName, String key) {
        String metaStr = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Bundle.getString returns null for an absent key, so the result is "" only when the
            // lookup throws, and null when the key is simply missing.
            metaStr = appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaStr;
    }

    /**
     * Only the first signature is converted to hex. If the chosen parser returns null, signs[0]
     * throws NullPointerException to the caller.
     */
    public String getApkSignature(String apkPath) {
        Signature[] signs;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            signs = parseSignaturesModern(apkPath);
        } else {
            signs = parseSignaturesLegacy(apkPath);
        }
        return SignUtil.bytesToHex(signs[0].toByteArray());
    }

    /**
     * Uses the no-argument PackageParser constructor and the two-argument parsePackage. Any
     * reflection failure, such as a missing class or method or blocked access, is caught, and the
     * method returns null.
     */
    public Signature[] parseSignaturesModern(String apkPath) {
        Signature[] signatures = null;
        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageParser");
            Object packageParser = clazz.getConstructor().newInstance();
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            File sourceFile = new File(apkPath);
            Method pMethod = clazz.getDeclaredMethod("parsePackage", new Class[]{File.class, int.class});
            Object pkg = pMethod.invoke(packageParser, sourceFile, PackageManager.GET_SIGNATURES);
            // The runtime class of the parsed object is used as the parameter type, so the lookup
            // only succeeds when it exactly matches collectCertificates' declared parameter.
            Method collectCertificatesMethod = clazz.getDeclaredMethod("collectCertificates", new Class[]{pkg.getClass(), int.class});
            collectCertificatesMethod.invoke(packageParser, pkg, PackageManager.GET_SIGNATURES);
            // After collectCertificates has run, the certificates are read straight from the
            // parsed package's mSignatures field.
            Field mSignaturesField = pkg.getClass().getDeclaredField("mSignatures");
            signatures = (Signature[]) mSignaturesField.get(pkg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signatures;
    }

    /**
     * Covers the older PackageParser, which takes the archive path in its constructor. Its
     * parsePackage also needs the path string and a default DisplayMetrics.
     */
    public Signature[] parseSignaturesLegacy(String apkPath) {
        Signature[] signatures = null;
        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageParser");
            Object packageParser = clazz.getConstructor(String.class).newInstance(apkPath);
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            File sourceFile = new File(apkPath);
            Method pMethod = clazz.getDeclaredMethod("parsePackage", new Class[]{File.class, String.class, DisplayMetrics.class, int.class});
            Object pkg = pMethod.invoke(packageParser, sourceFile, apkPath, metrics, PackageManager.GET_SIGNATURES);
            Method collectCertificatesMethod = clazz.getDeclaredMethod("collectCertificates", new Class[]{pkg.getClass(), int.class});
            collectCertificatesMethod.invoke(packageParser, pkg, PackageManager.GET_SIGNATURES);
            Field mSignaturesField = pkg.getClass().getDeclaredField("mSignatures");
            signatures = (Signature[]) mSignaturesField.get(pkg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signatures;
    }
}
