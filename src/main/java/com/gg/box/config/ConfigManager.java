/*
 * Holds one app-wide ConfigBean and exposes its text and link fields through getters that return
 * the bean's fields as they stand, with no copy or fallback value.
 */
package com.gg.box.config;

import com.gg.box.bean.config.ConfigBean;

public class ConfigManager {

    private static volatile ConfigManager instance;
    private ConfigBean config = new ConfigBean();

    private ConfigManager() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, the inner
     * check stops two racing threads from each building one, and the volatile field makes the
     * finished object visible to other threads.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public void init() {

    }

    public String getHelpUrl() {
        return config.mHelpUrl;
    }

    public String getPrivacyAgreement() {
        return config.mPrivacyAgreement;
    }

    public String getUserAgreement() {
        return config.mUserAgreement;
    }

    public String getServiceWx() {
        return config.mServiceWx;
    }

    public String getBindNotice() {
        return config.mBindNotice;
    }

    public String getWithdrawNotice() {
        return config.mWithdrawNotice;
    }


    public String getCashGetNotice() {
        return config.mCashGetNotice;
    }

    public String getExchangeRateStatement() {
        return config.mExchangeRateStatement;
    }

    public String getWithdrawRecordNotice() {
        return config.mWithdrawRecordNotice;
    }
}
