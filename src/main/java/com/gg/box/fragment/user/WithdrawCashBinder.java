/*
 * Ties UserWithdrawCashFragment's views and its two click handlers to ids in an inflated layout,
 * filling the fields before attaching the listeners.
 */
package com.gg.box.fragment.user;

import android.view.View;

import com.gg.gamebox.R;

public class WithdrawCashBinder {
    /**
     * All binding happens during construction, and the binder keeps no state of its own.
     */
    public WithdrawCashBinder(UserWithdrawCashFragment target, View resource) {
        this.bindViews(target, resource);
        this.bindClickListeners(target, resource);
        this.bindOptional(target, resource);
    }

    /**
     * A field is left null if its id is missing from the layout, because findViewById returns null
     * then.
     */
    private void bindViews(UserWithdrawCashFragment target, View resource) {
        target.curScore = resource.findViewById(R.id.fragment_user_withdraw_cash_cur_score);
        target.curMoney = resource.findViewById(R.id.fragment_user_withdraw_cash_cur_money);
        target.getNotice = resource.findViewById(R.id.fragment_user_withdraw_cash_get_notice);
        target.notice = resource.findViewById(R.id.fragment_user_withdraw_cash_notice);
        target.exchangeRateStatement = resource.findViewById(R.id.fragment_user_layout_withdraw_cash_exchange_rate_statement);
        target.zfbBind = resource.findViewById(R.id.fragment_user_layout_withdraw_cash_zfb_bind);
        target.cashInput = resource.findViewById(R.id.fragment_user_layout_withdraw_cash_input);
        target.typeLayout = resource.findViewById(R.id.fragment_user_layout_withdraw_cash_type_layout);
    }

    private void bindClickListeners(final UserWithdrawCashFragment target, View resource) {
        // The bind view is both stored as zfbBind and given a click listener; the sure button is
        // looked up only to attach onWithdrawClick and is kept in no field.
        resource.findViewById(R.id.fragment_user_layout_withdraw_cash_zfb_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onBindZfbClick();
            }
        });
        resource.findViewById(R.id.fragment_user_layout_withdraw_cash_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onWithdrawClick();
            }
        });
    }

    private void bindOptional(UserWithdrawCashFragment target, View resource) {
    }
}
