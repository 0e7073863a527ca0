/*
 * Runs the withdrawal screen. onLoadData fills the view locally, with no request, using the notice
 * from ConfigManager, a fixed point value and two fixed cash options. submitWithdraw turns the
 * entered amount into a coin count and sends CoinToCashRequest. On success it stores the server's
 * remaining coins in the cached user info and shows a result dialog whose confirm button closes
 * the page. refreshUserInfo fetches the user info again into UserInfoManager without touching the
 * view.
 */
package com.gg.box.void_.account;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.app.android.lib.dialog2.DialogManager;
import com.app.android.lib.byte_ui.ActivityUtils;
import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.bean.user.UserCashTypeBean;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.bean.user.UserToCashResultBean;
import com.gg.box.bean.user.UserWithdrawBean;
import com.gg.box.builder.SingleNoticeDialog;
import com.gg.box.config.ConfigManager;
import com.gg.box.user.UserInfoManager;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.user.CoinToCashRequest;
import com.gg.box.api.user.UserInfoRequest;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.callback.user.WithdrawCallback;
import com.gg.gamebox.R;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPage extends TitleBarPresenter<WithdrawCallback> {

    @Override
    public void onLoadData() {
        UserWithdrawBean bean = new UserWithdrawBean();
        bean.notice = ConfigManager.getInstance().getWithdrawNotice();
        bean.userPoint = 83423;
        view.showWithdraw(bean);

        // Both options use 10000 score per unit of money, the same ratio submitWithdraw uses: 5
        // pairs with 50000 and 10 pairs with 100000.
        List<UserCashTypeBean> data = new ArrayList<>();
        UserCashTypeBean t = new UserCashTypeBean();
        t.money = 5;
        t.score = 50000;
        data.add(t);

        t = new UserCashTypeBean();
        t.money = 10;
        t.score = 100000;
        data.add(t);
        view.showCashTypes(data);
    }

    public void submitWithdraw(String amountStr) {
        int amount;
        String score, money;
        try {
            // Empty or non-numeric input throws NumberFormatException, and the method returns
            // quietly before any dialog or request.
            amount = Integer.parseInt(amountStr);
            // "5" becomes score "50000". The int product wraps around for amounts above 214748.
            score = String.valueOf(amount * 10000);
            money = String.valueOf(amount * 3 * 100);
        } catch (Exception e) {
            return;
        }
        showLoadingDialog(R.string.dlg_goto_cash);
        final CoinToCashRequest request = new CoinToCashRequest();
        request.setCoin(score);
        request.setType("1");
        executeRequest(request, new ResponseCallback<UserToCashResultBean>() {
            @Override
            public void onSuccess(ResponseBean<UserToCashResultBean> data) {
                // The server's curr_coin replaces the cached totalScore, and saveCurrentUserInfo
                // writes it to storage so other screens see the lower balance.
                DialogManager.getInstance().dismissLoading(activity);
                UserInfoManager.INSTANCE.getUserInfo().totalScore = data.data.curr_coin;
                UserInfoManager.INSTANCE.saveCurrentUserInfo();

                ToastManager.getInstance().showLong(R.string.toast_withdraw_get_success);
                SingleNoticeDialog dialog = new SingleNoticeDialog(activity);
                // The message alternates resource text with three values shown in red: money,
                // real_money and curr_coin.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(getResources().getString(R.string.dlg_goto_cash_result_1));
                ActivityUtils.appendColored(ssb, data.data.money, com.qq.e.R.color.color_red);
                ssb.append(getResources().getString(R.string.dlg_goto_cash_result_2));
                ActivityUtils.appendColored(ssb, data.data.real_money, com.qq.e.R.color.color_red);
                ssb.append(getResources().getString(R.string.dlg_goto_cash_result_3));
                ssb.append(getResources().getString(R.string.dlg_goto_cash_result_4));
                ActivityUtils.appendColored(ssb, data.data.curr_coin, com.qq.e.R.color.color_red);
                ssb.append(getResources().getString(R.string.dlg_goto_cash_result_5));
                dialog.setContent(ssb);
                // Because the dialog can't be cancelled, the confirm button is the only way out,
                // and it also finishes the page.
                dialog.setCancelable(false);
                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                DialogManager.getInstance().show(dialog);
            }

            // On error no cached value changes, and the page stays open with the server message
            // shown.
            @Override
            public void onError(ResponseBean<UserToCashResultBean> data) {
                ToastManager.getInstance().showLong(data.msg);
                DialogManager.getInstance().dismissLoading(activity);
            }
        });
    }

    /**
     * The fetched info only goes to UserInfoManager. This page's view is not refreshed here.
     */
    public void refreshUserInfo() {
        executeRequest(new UserInfoRequest(), new ResponseCallback<UserInfoBean>() {
            @Override
            public void onSuccess(ResponseBean<UserInfoBean> data) {
                super.onSuccess(data);
                UserInfoManager.INSTANCE.saveUserInfo(data.data);
            }

            @Override
            public void onFinish(ResponseBean<UserInfoBean> data) {
                super.onFinish(data);
            }
        });
    }
}
