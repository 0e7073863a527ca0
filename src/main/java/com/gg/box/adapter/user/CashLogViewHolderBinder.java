/*
 * Fills a CashLogViewHolder's five text views, total, fee, account, status and time, by the same
 * ids its @FindView annotations name; the listener and state steps are empty.
 */
package com.gg.box.adapter.user;

import android.view.View;

import com.gg.gamebox.R;

public class CashLogViewHolderBinder {
    public CashLogViewHolderBinder(CashLogViewHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        initState(holder, view);
    }

    private void bindViews(CashLogViewHolder holder,
                           View view) {
        // findViewById returns null for an id missing from the row layout, and the holder's bind
        // would then fail when setting text on that field.
        holder.totalMoneyView = view.findViewById(R.id.fragment_user_cash_log_item_total_money);
        holder.serviceChargeView = view.findViewById(R.id.fragment_user_cash_log_item_service_charge);
        holder.accountView = view.findViewById(R.id.fragment_user_cash_log_item_account);
        holder.statusView = view.findViewById(R.id.fragment_user_cash_log_item_status);
        holder.timeView = view.findViewById(R.id.fragment_user_cash_log_item_time);
    }

    private void bindListeners(CashLogViewHolder holder,
                               View view) {

    }

    private void initState(CashLogViewHolder holder,
                           View view) {

    }
}
