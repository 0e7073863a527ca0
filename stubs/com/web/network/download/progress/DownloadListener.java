package com.web.network.download.progress;

/**
 * Stand-in for the closed com.web.network library: progress of a game package download. Called
 * from the download thread.
 */
public interface DownloadListener {
    void onProgress(long currentBytes, long totalBytes, boolean skipped);

    void onError();
}
