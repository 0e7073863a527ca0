/*
 * Loads one page of withdrawal history for each loadPage call. It sends a CashLogRequest for that
 * page number and hands the response to the shared arrayCallback.
 */
package com.gg.box.void_.account;

import com.gg.box.bean.user.UserWithdrawHistoryBean;
import com.gg.box.api.user.CashLogRequest;
import com.gg.box.presenter.base.PagedListPresenter;
import com.gg.box.callback.user.WithdrawHistoryCallback;

public class WithdrawHistoryPage extends PagedListPresenter<WithdrawHistoryCallback, UserWithdrawHistoryBean> {

    @Override
    protected void loadPage(int page) {
        CashLogRequest request = new CashLogRequest();
        request.setPage(page);
        executeRequest(request, arrayCallback);
    }
}
