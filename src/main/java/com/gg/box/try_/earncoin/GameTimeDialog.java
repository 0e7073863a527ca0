/*
 * Coin dialog whose message puts the coin amount in red between two game-time strings and whose
 * buttons read cancel and watch video.
 */
package com.gg.box.try_.earncoin;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.app.android.lib.byte_ui.ActivityUtils;
import com.gg.gamebox.R;

public class GameTimeDialog extends EarnCoinBaseDialog {
    public GameTimeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent(View root) {
        // Runs first so the base dialog starts loading the ad before the text and buttons are
        // filled; coin must already be set through setCoin.
        super.onCreateContent(root);

        // 内容
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append(getString(R.string.dlg_earn_coin_game_time_format_1));
        ActivityUtils.appendColored(content, coin, com.qq.e.R.color.color_red);
        content.append(getString(R.string.dlg_earn_coin_game_time_format_2));
        contentText.setText(content);

        initCancelButton(R.id.dlg_two_btn_cancel);
        initSureButton(R.id.dlg_two_btn_sure);
        cancelButton.setText(R.string.dlg_cancel);
        confirmButton.setText(R.string.dlg_earn_coin_see_video);
    }
}
