/*
 * Fills EarnCoinBaseDialog's four package-private view fields (the content text, the ad container
 * and the cancel and sure buttons) by the same ids its @FindView annotations name. The lookup runs
 * first, then the listener and extra steps, which are empty.
 */
package com.gg.box.try_.earncoin;

import android.view.View;

import com.gg.gamebox.R;

public class EarnCoinBaseDialogBinder {

    public EarnCoinBaseDialogBinder(EarnCoinBaseDialog host, View finderView) {
        findViews(host, finderView);
        setupListeners(host, finderView);
        setupExtras(host, finderView);
    }

    private void findViews(EarnCoinBaseDialog host, View finderView) {
        host.contentText = finderView.findViewById(R.id.dlg_earn_coin_game_exit_content);
        host.mContainer = finderView.findViewById(R.id.dlg_earn_coin_game_exit_ad_container);
        host.cancelButton = finderView.findViewById(R.id.dlg_two_btn_cancel);
        host.confirmButton = finderView.findViewById(R.id.dlg_two_btn_sure);
    }

    private void setupListeners(EarnCoinBaseDialog host, View finderView) {
    }

    private void setupExtras(EarnCoinBaseDialog host, View finderView) {
    }
}
