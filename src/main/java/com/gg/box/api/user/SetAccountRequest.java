/*
 * Declares the request for the "user/account" endpoint; the account number, holder name and
 * account type are written into the shared params.
 */
package com.gg.box.api.user;

import com.gg.box.api.base.BaseRequest;

/**
 * Binds the Alipay account that cash is paid to.
 */
public class SetAccountRequest extends BaseRequest<String> {
    public SetAccountRequest() {
        super("user/account");
    }

    public void setAccountNo(String accountNo) {
        params.account = accountNo;
    }

    public void setName(String name) {
        params.name = name;
    }

    /**
     * The type is stored under params.qq.
     */
    public void setAccountType(String accountType) {
        params.qq = accountType;
    }
}
