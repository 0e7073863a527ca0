/*
 * Lazily builds one shared instance that reads the distribution channel from the installed APK.
 * The constructor opens the package file of LibApplication.sInstance as a zip and takes the suffix
 * of the first META-INF entry whose name starts with channel_ or channel~. So the first
 * getInstance call must come after the application's onCreate has set sInstance. getChannel
 * substitutes a fixed default when nothing was found.
 */
package com.app.android.lib.byte_ui;

import android.content.Context;
import android.text.TextUtils;

import com.app.android.lib.application.LibApplication;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {
    private String channelName = "";

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ChannelHelper sInstance;

    private ChannelHelper() {
        if (TextUtils.isEmpty(channelName)) {
            channelName = readChannelFromApk(LibApplication.sInstance);
        }
    }

    public static ChannelHelper getInstance() {
        if (sInstance == null) {
            synchronized (ChannelHelper.class) {
                if (sInstance == null) {
                    sInstance = new ChannelHelper();
                }
            }
        }
        return sInstance;
    }

    public String getChannel() {
        if (TextUtils.isEmpty(channelName)) {
            // The default is stored in the field, so later calls return it without checking again.
            channelName = "gf";
        }
        return channelName;
    }

    /**
     * 读取apk包的channel
     *
     * @return channel
     */
    private static String readChannelFromApk(Context ctx) {
        String channel = "";

        //从apk包中获取
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(ctx.getApplicationInfo().sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // 渠道文件名前缀可能是 channel_ 或 channel~，两者长度相同
                if (entryName.startsWith("META-INF/channel_") || entryName.startsWith("META-INF/channel~")) {
                    // 17 is the length of either prefix, 9 for META-INF/ plus 8 for channel_, so
                    // an entry named META-INF/channel_abc gives abc.
                    channel = entryName.substring(17);
                    break;
                }
            }
        } catch (IOException e) {
            // On a read failure the zip is still closed and the empty string is returned, which
            // getChannel then replaces with its default.
            e.printStackTrace();
        } finally {
            if (null != zipfile) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return channel;
    }
}
