/*
 * Lists a user's withdrawal history: every position reports the single log row layout as its view
 * type, and each row is bound by a CashLogViewHolder given this adapter.
 */
package com.gg.box.adapter.user;

import android.content.Context;
import android.view.View;

import com.gg.box.bean.user.UserWithdrawHistoryBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

public class CashLogAdapter extends ListAdapter<UserWithdrawHistoryBean> {

    @Override
    public int getViewType(Context context, int position) {
        return R.layout.fragment_user_cash_log_item;
    }

    @Override
    public BaseViewHolder<UserWithdrawHistoryBean> getHolderTemplate(View view, int viewType) {
        return new CashLogViewHolder(view, this);
    }
}
