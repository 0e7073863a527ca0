/*
 * Waits for a game resource download while showing a native ad. The ad slot is chosen by the
 * presenter's orientation. While the download runs, the bar shows half of the real byte progress.
 * When the download ends or fails, a simulated ramp on a 0 to 3000 scale moves 40 units every 40
 * ms. Its starting point depends on how long the download took. At the end of the ramp the screen
 * shows a toast and closes on failure, or it launches the game web page and closes on success. The
 * back key is consumed for the whole wait.
 */
package com.gg.box.case_.game;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.app.android.lib.byte_ui.ToastManager;
import com.ad.gdt.NativeAdController;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.launcher.GameLauncher;
import com.gg.box.callback.game.GameCallbackBase;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.void_.game.GameDownloadPresenter;
import com.gg.gamebox.R;
import com.web.network.ResourceDownloader;
import com.web.network.download.progress.DownloadListener;

import ken.android.view.FindView;

public class GameLoadWaitFragment extends BaseToolbarFragment<GameDownloadPresenter> implements GameCallbackBase {
    private static final int TIMEOUT_MS = 3000;
    /**
     * 下载进度最多显示到50%，下载结束后再模拟跑满
     */
    @FindView(R.id.fragment_game_wait_load_layout_progress)
    ProgressBar progressBar;

    private NativeAdController adHelper = new NativeAdController();
    private long startTime;
    private boolean downloadFailed;

    @Override
    protected void setupViews(LayoutInflater inflater, View rootView) {
        super.setupViews(inflater, rootView);
        boolean horizontal;
        // The ad position id depends on the presenter's orientation, and the flag passed to init
        // follows the same branch.
        if (GameLauncher.ORIENTATION_VERTICAL == presenter.getOrientation()) {
            adHelper.setPosId("YOUR_PORTRAIT_AD_POS_ID");
            horizontal = true;
        } else {
            adHelper.setPosId("YOUR_LANDSCAPE_AD_POS_ID");
            horizontal = false;
        }
        adHelper.setContext(activity);
        adHelper.setAdContainer(findViewById(R.id.fragment_game_wait_load_layout_ad_layout));
        adHelper.setImageView(findViewById(R.id.fragment_game_wait_load_layout_ad_image));
        adHelper.init(horizontal);
        adHelper.loadAd();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        String url = presenter.getDownloadUrl();
        long size = presenter.getFileSize();
        String channel = presenter.getChannelName();
        String pkg = presenter.getPackageName();
        int version = presenter.getVersionCode();
        // Taken just before the download starts, so the elapsed time measured on completion covers
        // only the download.
        startTime = System.currentTimeMillis();
        ResourceDownloader.download(url, size, channel, pkg, version, new DownloadListener() {
            @Override
            public void onProgress(long currentBytes, long totalBytes, boolean skipped) {
                // Progress is passed through post, so the bar changes inside the posted runnable
                // and not directly in the listener callback.
                postProgress(currentBytes, totalBytes);
            }

            @Override
            public void onError() {
                // The flag is only read when the ramp ends. Starting the ramp at 0 means a failure
                // still takes about 75 steps of 40 ms, roughly 3 s, before the toast appears.
                downloadFailed = true;
                scheduleStep(0);
            }
        });
    }

    private void postProgress(long currentBytes, long totalBytes) {
        post(() -> updateProgress(currentBytes, totalBytes));
    }

    private void updateProgress(long currentBytes, long totalBytes) {
        // Equal current and total bytes counts as finished; any other pair is treated as an
        // ongoing download.
        if (currentBytes == totalBytes) {
            // 进度与总量均为1时，从0开始模拟进度
            if (currentBytes == 1L) {
                scheduleStep(0);
            } else {
                // 下载完成：按已用时间决定模拟进度的起点
                long elapsed = System.currentTimeMillis() - startTime;
                // Faster downloads start lower, so the ramp takes longer. At 1500 ms elapsed the
                // ramp starts at 1500, which leaves about 38 steps, or roughly 1.5 s. At 3000 ms
                // or more it starts at the end and opens the game at once.
                if (elapsed < 1000L) {
                    scheduleStep(500);
                } else if (elapsed < 2000L) {
                    scheduleStep(1500);
                } else if (elapsed < TIMEOUT_MS) {
                    scheduleStep(2000);
                } else {
                    scheduleStep(TIMEOUT_MS);
                }
            }
        } else {
            // 下载中：跟进进度，上限卡在 50%
            progressBar.setProgress((int) (currentBytes * 0.5));
            // Example: 600 of 1000 bytes gives progress 300 against a max of 1000, so the bar
            // shows 30%.
            progressBar.setMax((int) totalBytes);
        }
    }

    private void scheduleStep(int progress) {
        // Each step runs 40 ms after it is scheduled, and each step schedules only the next one,
        // so only one step chain is pending at a time.
        postDelayed(() -> advanceProgress(progress), 40);
    }

    private void advanceProgress(int progress) {
        // The check is "below", not "equal", because starting points do not all land exactly on
        // 3000. From 500 the steps reach 2980 and then 3020, which ends the ramp.
        if (progress < TIMEOUT_MS) {
            progressBar.setProgress(progress);
            progressBar.setMax(TIMEOUT_MS);
            scheduleStep(progress + 40);
            return;
        }
        if (downloadFailed) {
            ToastManager.getInstance().showLong(R.string.toast_open_game_fail);
            activity.finish();
            return;
        }
        progressBar.setProgress(TIMEOUT_MS);
        progressBar.setMax(TIMEOUT_MS);
        openGame();
    }

    private void openGame() {
        // Rebuilds the game info from the presenter's values for the launcher, then closes this
        // host activity.
        GameInfoBean bean = new GameInfoBean();
        bean.url = presenter.getDownloadUrl();
        bean.fileSize = presenter.getFileSize();
        bean.channelName = presenter.getChannelName();
        bean.packageName = presenter.getPackageName();
        bean.versionCode = presenter.getVersionCode();
        bean.screen = presenter.getOrientation();
        bean.gameId = presenter.getGameId();
        GameLauncher.launchGameWeb(activity, bean);
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad controller together with the fragment.
        adHelper.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_wait_load_layout;
    }

    @Override
    protected String getName() {
        return "GameLoadWaitFragment";
    }

    @Override
    public boolean onBackPressed() {
        // 屏蔽返回键
        return true;
    }
}
