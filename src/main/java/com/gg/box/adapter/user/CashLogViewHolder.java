/*
 * Binds one withdrawal record to its row by turning each bean field into text;
 * CashLogViewHolderBinder fills the five text views from the same ids the annotations name.
 */
package com.gg.box.adapter.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.bean.user.UserWithdrawHistoryBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class CashLogViewHolder extends BaseViewHolder<UserWithdrawHistoryBean> {
    // 提现总金额
    @FindView(R.id.fragment_user_cash_log_item_total_money)
    TextView totalMoneyView;

    // 提现手续费
    @FindView(R.id.fragment_user_cash_log_item_service_charge)
    TextView serviceChargeView;

    // 提现账号
    @FindView(R.id.fragment_user_cash_log_item_account)
    TextView accountView;

    // 提现状态
    @FindView(R.id.fragment_user_cash_log_item_status)
    TextView statusView;

    // 提现时间
    @FindView(R.id.fragment_user_cash_log_item_time)
    TextView timeView;

    public CashLogViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(UserWithdrawHistoryBean data, int position) {
        super.bind(data, position);

        totalMoneyView.setText(String.valueOf(data.ex_money));
        serviceChargeView.setText(String.valueOf(data.handling_fee));
        // Joins type and name with a full-width colon, so account_type "bank" and account_name "A"
        // show "bank：A".
        accountView.setText(String.format("%s：%s", data.account_type, data.account_name));
        // Shows the raw status value as text; no mapping to a label happens here.
        statusView.setText(String.valueOf(data.status));
        // Prefixes the creation time with 时间：, meaning time.
        timeView.setText(String.format("时间：%s", data.created_at));
    }
}
