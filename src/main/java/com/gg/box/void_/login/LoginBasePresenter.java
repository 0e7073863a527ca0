package com.gg.box.void_.login;

import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.view.login.LoginBaseView;

public class LoginBasePresenter extends TitleBarPresenter<LoginBaseView> {

    /**
     * Empty: payment results passed here are ignored.
     */
    public void onPayResult(String out_trade_no, String ali_out_trade_no, String vip) {

    }
}
