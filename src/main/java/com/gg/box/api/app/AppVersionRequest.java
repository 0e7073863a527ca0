package com.gg.box.api.app;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.common.AppInfoBean;

/**
 * The newest app version the server offers, for the update check.
 */
public class AppVersionRequest extends BaseRequest<AppInfoBean> {
    public AppVersionRequest() {
        super("app/version");
    }
}
