/*
 * Account page that shows the user's sign-in state, coin totals and a notice, and sends taps on to
 * the withdrawal, task, help, privacy, version check and account-switch screens. The sign-in
 * presenter handles signing in, while UserInfoManager delivers user data to onUserInfo once onInit
 * has registered the fragment; onDestroy unregisters it. Views and click handlers are tied to ids
 * by the annotations, and UserFragmentBinder makes the same bindings by hand.
 */
package com.gg.box.fragment.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.builder.NoticeDialog;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.launcher.UserLauncher;
import com.gg.box.launcher.WebLauncher;
import com.gg.box.config.ConfigManager;
import com.gg.box.helper.AppUpdateManager;
import com.gg.box.helper.SystemIntentHelper;
import com.gg.box.user.UserInfoManager;
import com.gg.box.void_.account.SignInPage;
import com.gg.box.callback.user.UserInfoActionCallback;
import com.gg.box.widget.user.UserInfoLayout;
import com.gg.box.widget.user.UserManagerItemView;
import com.app.android.lib.dialog2.DialogManager;
import com.gg.gamebox.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class UserFragment extends BaseToolbarFragment<SignInPage> implements UserInfoActionCallback {
    @FindView(R.id.fragment_user_info_layout)
    UserInfoLayout userInfoLayout;
    @FindView(R.id.fragment_user_layout_vip_service)
    UserManagerItemView vipServiceItem;
    @FindView(R.id.fragment_user_layout_check_version)
    TextView checkVersionText;
    @FindView(R.id.fragment_user_layout_info)
    TextView infoText;
    @FindView(R.id.fragment_user_info_layout_sign)
    TextView signText;
    @FindView(R.id.fragment_user_layout_total_coin)
    TextView totalCoinText;
    @FindView(R.id.fragment_user_layout_today_coin)
    TextView todayCoinText;


    /**
     * Maps the loading state onto the swipe layout, which is expected to exist because
     * getRefreshViewId returns a real id.
     */
    @Override
    public void setLoading(final boolean refreshing) {
        this.swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    protected void setupViews(final LayoutInflater layoutInflater, final View view) {
        super.setupViews(layoutInflater, view);
        // The service item shows a fixed label prefix plus the configured service id, the same
        // value onVipServiceClick copies to the clipboard.
        this.vipServiceItem.setDesc("微信：" + ConfigManager.getInstance().getServiceWx());
        // The version text view is handed to AppUpdateManager, which fills it in.
        AppUpdateManager.getInstance().bindVersionView(this.checkVersionText);
    }

    @ViewClick(R.id.fragment_user_layout_withdraw_cash)
    void onWithdrawCashClick() {
        UserLauncher.launchWithdraw(activity);
    }

    @ViewClick(R.id.fragment_user_layout_withdraw_history)
    void onWithdrawHistoryClick() {
        UserLauncher.launchWithdrawHistory(activity);
    }

    @ViewClick(R.id.fragment_user_layout_own_coin)
    void onOwnCoinClick() {
        UserLauncher.launchTask(activity);
    }

    @ViewClick(R.id.fragment_user_layout_vip_service)
    void onVipServiceClick() {
        SystemIntentHelper.instance.copyToClipboard(ConfigManager.getInstance().getServiceWx());
    }

    @ViewClick(R.id.fragment_user_layout_helper)
    void onHelperClick() {
        WebLauncher.launchWebPage(activity, ConfigManager.getInstance().getHelpUrl(), getString(R.string.text_user_help));
    }

    @ViewClick(R.id.fragment_user_layout_private)
    void onPrivateClick() {
        UserLauncher.launchPrivacy(activity);
    }

    @ViewClick(R.id.fragment_user_layout_check_version)
    void onCheckVersionClick() {
        AppUpdateManager.getInstance().checkUpdate(activity, false);
    }


    @Override
    public void onUserInfo(final UserInfoBean userInfoBean) {
        // The selected state records whether the sign-in is done, and onSignClick reads it to skip
        // repeat requests.
        if (userInfoBean.checkSign()) {
            this.signText.setText(R.string.text_signed);
            this.signText.setSelected(true);
        } else {
            this.signText.setSelected(false);
            this.signText.setText(R.string.text_sign);
        }
        // Users without a bound password see the login notice, and the others see the coin notice.
        this.infoText.setText((!UserInfoManager.INSTANCE.isBindPwd()) ? R.string.text_notice_user_login : R.string.text_notice_user_coin);
        this.totalCoinText.setText(String.valueOf(userInfoBean.totalScore));
        this.todayCoinText.setText(String.valueOf(userInfoBean.today_coin));
    }

    @ViewClick(R.id.fragment_user_info_layout_sign)
    void onSignClick(final View view) {
        // An already selected sign button means signed, so no request is sent.
        if (view.isSelected()) {
            return;
        }
        this.presenter.signIn();
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Paired with removeListener in onDestroy so that updates stop once the fragment is gone.
        UserInfoManager.INSTANCE.addListener(this);
    }

    private void doSwitchAccount() {
        UserLauncher.launchLogin(activity);
    }

    @ViewClick(R.id.fragment_user_info_layout_switch_account)
    void onSwitchAccountClick() {
        // The switch is wrapped in a runnable so the same action can run at once or from the
        // dialog's confirm button.
        final Runnable runnable = () -> UserFragment.this.doSwitchAccount();
        // Without a bound password the user is warned before switching
        if (!UserInfoManager.INSTANCE.isBindPwd()) {
            final NoticeDialog noticeDialog = new NoticeDialog(activity);
            noticeDialog.setContentRes(R.string.dlg_switch_account_notice);
            noticeDialog.setSureTextRes(R.string.dlg_switch_account_sure);
            noticeDialog.setSureListener(view -> runAction(runnable, view));
            DialogManager.getInstance().showDialog(noticeDialog);
            return;
        }
        runnable.run();
    }

    /**
     * The clicked view is ignored; only the runnable runs.
     */
    private static void runAction(Runnable runnable, View view) {
        runnable.run();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserInfoManager.INSTANCE.removeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected int getRefreshViewId() {
        return R.id.fragment_user_layout;
    }

    @Override
    protected String getName() {
        return "UserFragment";
    }
}
