/*
 * Coin dialog for giving up a gift: the message shows the coin amount in red between two format
 * strings, and both button labels come from the earn-coin string resources.
 */
package com.gg.box.try_.earncoin;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.app.android.lib.byte_ui.ActivityUtils;
import com.gg.gamebox.R;

/**
 * 放弃礼包弹框
 */
public class GiftCancelDialog extends EarnCoinBaseDialog {


    public GiftCancelDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent(View root) {
        super.onCreateContent(root);

        // 内容
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append(getString(R.string.dlg_earn_coin_game_format_1));
        ActivityUtils.appendColored(content, coin, com.qq.e.R.color.color_red);
        content.append(getString(R.string.dlg_earn_coin_game_format_2));
        contentText.setText(content);

        // 按钮
        initCancelButton(R.id.dlg_two_btn_cancel);
        initSureButton(R.id.dlg_two_btn_sure);
        // These texts replace the layout's labels: the cancel button carries the gift-cancel text
        // and the sure button the dlg_earn_coin_cancel text.
        cancelButton.setText(R.string.dlg_earn_coin_gift_cancel);
        confirmButton.setText(R.string.dlg_earn_coin_cancel);
    }
}
