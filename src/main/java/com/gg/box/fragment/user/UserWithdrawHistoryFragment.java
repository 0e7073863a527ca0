/*
 * Lists withdrawal records with CashLogAdapter, and leaves pull refresh, paging and item handling
 * to the pull recycler base class and the withdraw-history presenter.
 */
package com.gg.box.fragment.user;

import com.gg.box.adapter.user.CashLogAdapter;
import com.gg.box.bean.user.UserWithdrawHistoryBean;
import com.gg.box.case_.fragment.PullRecyclerFragment;
import com.gg.box.void_.account.WithdrawHistoryPage;
import com.gg.box.callback.user.WithdrawHistoryCallback;
import com.gg.box.widget.recycler.ListAdapter;

public class UserWithdrawHistoryFragment extends PullRecyclerFragment<WithdrawHistoryPage, UserWithdrawHistoryBean> implements WithdrawHistoryCallback {
    @Override
    protected ListAdapter<UserWithdrawHistoryBean> createAdapter() {
        return new CashLogAdapter();
    }

    @Override
    protected String getName() {
        return "UserWithdrawHistoryFragment";
    }
}
