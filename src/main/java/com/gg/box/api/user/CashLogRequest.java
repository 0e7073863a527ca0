/*
 * Declares the request for the "user/cash_log" endpoint; the page number is the only parameter
 * set.
 */
package com.gg.box.api.user;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.user.UserWithdrawHistoryBean;

/**
 * One page of the user's withdrawals.
 */
public class CashLogRequest extends BaseRequest<ArrayDataBean<UserWithdrawHistoryBean>> {
    public CashLogRequest() {
        super("user/cash_log");
    }

    public void setPage(int page) {
        params.page = page;
    }
}
