/*
 * The zip is unpacked as it streams in, into a sibling folder ending in .part, which is renamed to
 * the game folder only after the whole package is unpacked and holds index.html at its top.
 * Progress counts the bytes read against Content-Length, or against the caller's size when that is
 * unknown. Any failure deletes the partial folder and calls onError.
 */
package com.web.network;

import android.app.ActivityThread;
import android.content.Context;

import com.web.network.download.progress.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the closed com.web.network library: downloads a game's zip package with OkHttp and
 * unpacks it under files/games/channel/package/version, where NetWorkNative serves it. A package
 * already unpacked is reported as onProgress(1, 1, true) without a download.
 */
public class ResourceDownloader {
    private static final OkHttpClient client = new OkHttpClient();

    static File gameDir(Context context, String channel, String pkg, int version) {
        return new File(context.getFilesDir(), "games/" + channel + "/" + pkg + "/" + version);
    }

    public static void download(String url, long size, String channel, String pkg, int version, DownloadListener listener) {
        File dir = gameDir(ActivityThread.currentApplication(), channel, pkg, version);
        if (dir.isDirectory()) {
            listener.onProgress(1, 1, true);
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File tmp = new File(dir.getPath() + ".part");
                delete(tmp);
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    long length = r.body().contentLength();
                    long total = length > 0 ? length : size;
                    long[] read = {0};
                    InputStream counting = new FilterInputStream(r.body().byteStream()) {
                        @Override
                        public int read(byte[] b, int off, int len) throws IOException {
                            int n = super.read(b, off, len);
                            if (n > 0 && (read[0] += n) < total) listener.onProgress(read[0], total, false);
                            return n;
                        }
                    };
                    unzip(counting, tmp);
                    if (!tmp.renameTo(dir)) throw new IOException("rename " + dir);
                    listener.onProgress(read[0], read[0], false);
                } catch (Exception e) {
                    e.printStackTrace();
                    delete(tmp);
                    listener.onError();
                }
            }
        });
    }

    private static void unzip(InputStream in, File dir) throws IOException {
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) continue;
                File file = new File(dir, entry.getName());
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        }
        if (!new File(dir, "index.html").isFile()) throw new IOException("no index.html in package");
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
