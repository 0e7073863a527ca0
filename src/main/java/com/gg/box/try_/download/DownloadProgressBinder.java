/*
 * Copies the two view lookups of DownloadProgressDialog onto its package-private fields, using the
 * same ids as the dialog's @FindView annotations; the constructor runs the lookup first, then the
 * listener and extra steps, which are empty here.
 */
package com.gg.box.try_.download;

import android.view.View;

import com.gg.gamebox.R;

public class DownloadProgressBinder {

    public DownloadProgressBinder(DownloadProgressDialog host, View finderView) {
        findViews(host, finderView);
        setupListeners(host, finderView);
        setupExtras(host, finderView);
    }

    private void findViews(DownloadProgressDialog host, View finderView) {
        host.noticeText = finderView.findViewById(R.id.dlg_game_down_progress_notice);
        host.progressBar = finderView.findViewById(R.id.dlg_game_down_progress_progress);
    }

    private void setupListeners(DownloadProgressDialog host, View finderView) {
    }

    private void setupExtras(DownloadProgressDialog host, View finderView) {
    }
}
