/*
 * Shows a download-progress dialog with a notice line and a progress bar. The notice is built from
 * two string resources with the game name between them, tinted in the main color. Callers drive
 * the bar through updateProgress with long counts. setGameName must be called before the content
 * is created, because onCreateContent reads gameName.
 */
package com.gg.box.try_.download;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.android.lib.dialog.BaseDialog;
import com.app.android.lib.byte_ui.ActivityUtils;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class DownloadProgressDialog extends BaseDialog {
    @FindView(R.id.dlg_game_down_progress_notice)
    TextView noticeText;
    @FindView(R.id.dlg_game_down_progress_progress)
    ProgressBar progressBar;

    private String gameName;

    public DownloadProgressDialog(Context context) {
        super(context);
    }

    public DownloadProgressDialog setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    @Override
    protected void onCreateContent(View root) {
        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append(getResources().getString(R.string.text_game_download_1));

        // startPos and endPos bracket exactly the appended name, so only the name gets the color;
        // for example, a 6-char prefix and a 4-char name give the span 6..10.
        int startPos = ss.length();
        ss.append(this.gameName);
        int endPos = ss.length();

        // 设置颜色
        ActivityUtils.setSpan(ss, new ForegroundColorSpan(getResources().getColor(com.qq.e.R.color.color_main)), startPos, endPos);

        // append 剩余内容
        ss.append(getResources().getString(R.string.text_game_download_2));

        noticeText.setText(ss);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_game_down_progress;
    }

    /**
     * 更新进度, 并手动刷新一下progressBar
     */
    public void updateProgress(long progress, long max) {
        // The maximum is set first, so the progress is not clamped to the old one. Sizes above
        // Integer.MAX_VALUE are scaled down by one unit so both fit in an int.
        long unit = max / Integer.MAX_VALUE + 1;
        // unit is 1 whenever max fits in an int; for max = 5,000,000,000, unit = 5,000,000,000 /
        // 2,147,483,647 + 1 = 3, so the bar max becomes 1,666,666,666 and a progress of
        // 3,000,000,000 shows as 1,000,000,000.
        progressBar.setMax((int) (max / unit));
        progressBar.setProgress((int) (progress / unit));
        progressBar.invalidate();
    }
}
