/*
 * Lets the user pick or type a cash-out amount and submit it through the WithdrawPage presenter
 * once an Alipay account is bound. onInit fills the rule texts and the Alipay label and registers
 * with UserInfoManager, and onDestroy undoes that registration. The presenter delivers amount
 * options to showCashTypes, which builds one row per option and selects the first. The cashTypes
 * field maps a row index back to its option. Submitting without a bound account opens the bind
 * screen for a result, and a successful return runs the submit again.
 */
package com.gg.box.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.android.lib.byte_ui.DensityUtils;
import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.bean.user.UserCashTypeBean;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.bean.user.UserWithdrawBean;
import com.gg.box.callback.user.WithdrawCallback;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.launcher.UserLauncher;
import com.gg.box.config.ConfigManager;
import com.gg.box.user.UserInfoManager;
import com.gg.box.void_.account.WithdrawPage;
import com.gg.gamebox.R;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 提现
 */
public class UserWithdrawCashFragment extends BaseToolbarFragment<WithdrawPage> implements WithdrawCallback {

    @FindView(R.id.fragment_user_withdraw_cash_cur_money)
    TextView curMoney;
    @FindView(R.id.fragment_user_withdraw_cash_cur_score)
    TextView curScore;
    @FindView(R.id.fragment_user_layout_withdraw_cash_input)
    EditText cashInput;
    /* 提现公告*/
    @FindView(R.id.fragment_user_withdraw_cash_notice)
    TextView notice;
    /* 提现规则描述*/
    @FindView(R.id.fragment_user_withdraw_cash_get_notice)
    TextView getNotice;
    /* 兑换比例声明*/
    @FindView(R.id.fragment_user_layout_withdraw_cash_exchange_rate_statement)
    TextView exchangeRateStatement;
    /* 绑定支付宝*/
    @FindView(R.id.fragment_user_layout_withdraw_cash_zfb_bind)
    TextView zfbBind;
    /* 选择提现额度的列表*/
    @FindView(R.id.fragment_user_layout_withdraw_cash_type_layout)
    ViewGroup typeLayout;
    /* 绑定支付宝*/
    private static final int REQUEST_CODE_BIND_ZFB = 0x122;
    /* 提现*/
    private static final int REQUEST_CODE_WITHDRAW = 0x123;
    /* 可提取余额信息*/
    private List<UserCashTypeBean> cashTypes;

    @Override
    protected void onInit() {
        super.onInit();
        getNotice.setText(ConfigManager.getInstance().getCashGetNotice());
        exchangeRateStatement.setText(ConfigManager.getInstance().getExchangeRateStatement());
        zfbBind.setText(UserInfoManager.INSTANCE.isZfbBound() ? R.string.text_zfb_bind : R.string.text_zfb_unbind);
        cashInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the input passes -1, which matches no row, so every row is cleared and
                // a typed amount is not tied to a row. Returning false lets the EditText still
                // handle the touch and take focus.
                if (MotionEvent.ACTION_DOWN == motionEvent.getAction()) {
                    selectCashType(-1);
                }
                return false;
            }
        });
        // The fragment registers so that onUserInfo can refresh the Alipay label, and the listener
        // is removed again in onDestroy.
        UserInfoManager.INSTANCE.addListener(this);
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_withdraw;
    }

    /* 绑定支付宝*/
    @ViewClick(R.id.fragment_user_layout_withdraw_cash_zfb_bind)
    void onBindZfbClick() {
        // The bind screen opens with REQUEST_CODE_BIND_ZFB, which onActivityResult ignores, so
        // after that bind the label updates only through onUserInfo.
        if (!UserInfoManager.INSTANCE.isZfbBound()) {
            UserLauncher.launchBindForResult(activity, REQUEST_CODE_BIND_ZFB);
        } else {
            ToastManager.getInstance().showLong(R.string.toast_contact_service_2_unbind);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_withdraw_cash;
    }

    @Override
    protected String getName() {
        return "UserWithdrawCashFragment";
    }

    @Override
    public void showCashTypes(final List<UserCashTypeBean> cashTypes) {
        // Rows are added in list order, so a child's index in typeLayout equals its option's index
        // in cashTypes. selectCashType relies on this to look up the money.
        this.cashTypes = cashTypes;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        for (int index = 0; index < cashTypes.size(); index++) {
            UserCashTypeBean cashTypeBean = cashTypes.get(index);
            View childView = layoutInflater.inflate(R.layout.fragment_user_withdraw_cash_item, null);
            TextView money = childView.findViewById(R.id.fragment_user_withdraw_cash_item_money);
            TextView score = childView.findViewById(R.id.fragment_user_withdraw_cash_item_score);
            money.setText(getString(R.string.text_user_withdraw_cash_item_money_format, String.valueOf(cashTypeBean.money)));
            score.setText(getString(R.string.text_user_withdraw_cash_item_score_format, String.valueOf(cashTypeBean.score)));
            final int finalIndex = index; // 定义一个参数供 lambda 函数使用
            childView.setOnClickListener((view) -> onCashTypeClick(finalIndex, view));
            // Each row is full width and 50dp high, with DensityUtils converting the height to
            // pixels.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50));
            typeLayout.addView(childView, layoutParams);
        }
        // Selecting index 0 prefills the input with the first option's money. With an empty list
        // no child matches, and the input is left as it was.
        selectCashType(0);
    }

    private void onCashTypeClick(int position, View v) {
        selectCashType(position);
    }

    public void selectCashType(int selectPos) {
        // Walks every row, selects only the one at selectPos, and copies its money into the input
        // with the cursor at the end. For example, selectPos 2 with options 10, 50 and 100 fills
        // in "100". A value that matches no row, such as -1, leaves every row unselected and the
        // input unchanged.
        for (int pos = 0; pos < typeLayout.getChildCount(); pos++) {
            View childAt = typeLayout.getChildAt(pos);
            childAt.setSelected(pos == selectPos);
            if (childAt.isSelected()) {
                /* 选中后填入对应金额*/
                UserCashTypeBean userCashTypeBean = this.cashTypes.get(selectPos);
                cashInput.setText(String.valueOf(userCashTypeBean.money));
                cashInput.setSelection(cashInput.getText().length());
            }
        }
    }

    @ViewClick(R.id.fragment_user_layout_withdraw_cash_sure)
    void onWithdrawClick() {
        // Without a bound account, a toast shows and the bind screen opens with
        // REQUEST_CODE_WITHDRAW, so a successful bind comes back here through onActivityResult.
        if (!UserInfoManager.INSTANCE.isZfbBound()) {
            ToastManager.getInstance().showLong(R.string.toast_bind_zfb_is_empty);
            UserLauncher.launchBindForResult(activity, REQUEST_CODE_WITHDRAW);
        } else {
            final String input = cashInput.getText().toString();
            /* 金额须为非零整数*/
            try {
                // "10.5", "" or "3000000000" fail parseInt and show the not-correct toast. A
                // signed value such as "-5" parses and passes both checks. The raw string, not
                // amount, is submitted, so "007" is sent exactly as typed.
                int amount = Integer.parseInt(input);
                // parseInt turns "0", "00" and "-0" all into 0, so each of them gets the not-zero
                // toast.
                if (0 == amount) {
                    ToastManager.getInstance().showLong(R.string.toast_input_money_not_zero);
                    return;
                }
            } catch (Exception e) {
                ToastManager.getInstance().showLong(R.string.toast_input_money_not_correct);
                return;
            }
            presenter.submitWithdraw(input);
        }
    }

    /**
     * 显示提现信息
     */
    @Override
    public void showWithdraw(UserWithdrawBean cur) {
        // The score is read from UserInfoManager's cached user info, not from cur, and curMoney is
        // hidden whenever withdraw info is shown.
        curScore.setText(String.valueOf(UserInfoManager.INSTANCE.getUserInfo().totalScore));
        curMoney.setVisibility(View.GONE);
        /* 显示对应的提现提示*/
        // The notice is shown exactly as given, so an empty notice clears the view.
        notice.setText(cur.notice);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /* 绑定支付宝完成之后执行提现*/
        if (UserWithdrawCashFragment.REQUEST_CODE_WITHDRAW == requestCode && Activity.RESULT_OK == resultCode) {
            // The repeated submit reads isZfbBound and the current input again. Any other request
            // code, including the bind code, or a failed result does nothing here.
            onWithdrawClick();
        }
    }

    @Override
    public void onUserInfo(UserInfoBean bean) {
        // The label is recomputed from UserInfoManager rather than from bean, the same way onInit
        // sets it.
        zfbBind.setText(UserInfoManager.INSTANCE.isZfbBound() ? R.string.text_zfb_bind : R.string.text_zfb_unbind);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, from the menu_withdraw resource, triggers a user-info refresh before the
        // default handling runs.
        presenter.refreshUserInfo();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserInfoManager.INSTANCE.removeListener(this);
    }

}
