package com.gg.box.try_.earncoin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.app.android.lib.byte_ui.ColorUtils;
import com.app.android.lib.byte_ui.ActivityUtils;
import com.gg.box.drawable.DrawableImageSpan;
import com.gg.box.util.SpanUtils;
import com.gg.gamebox.R;

/**
 * Offers the coin reward in return for watching a video; the confirm button carries a video icon.
 */
public class VideoGiftDialog extends EarnCoinBaseDialog {

    public VideoGiftDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent(View root) {
        super.onCreateContent(root);

        // 内容
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append(getString(R.string.dlg_earn_coin_game_format_1));
        // Uses the same format strings as GiftCancelDialog; only the button labels differ.
        ActivityUtils.appendColored(content, coin, com.qq.e.R.color.color_red);
        content.append(getString(R.string.dlg_earn_coin_game_format_2));
        contentText.setText(content);


        // 按钮
        initCancelButton(R.id.dlg_two_btn_cancel);
        initSureButton(R.id.dlg_two_btn_sure);
        cancelButton.setText(R.string.dlg_earn_coin_cancel);

        // 看视频领取 图标显示一下
        SpannableStringBuilder sure = new SpannableStringBuilder();
        // mutate() gives this drawable its own state, so tinting it does not change the icon
        // wherever else it is used.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_ad_type_video)
                .mutate();
        ColorUtils.setDrawableColor(drawable, getResources().getColor(com.qq.e.R.color.color_main), true);
        // The icon goes in first, then spacing, then the label, so it sits to the left of the
        // text.
        DrawableImageSpan.appendDrawable(sure, drawable);

        SpanUtils.appendSpace(sure, 10);
        sure.append(getString(R.string.dlg_earn_coin_sure));
        confirmButton.setText(sure);
    }
}
