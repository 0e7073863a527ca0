/*
 * App version record with download url, update log, version code and name, and a forceUpdate int;
 * getVersionName routes versionName through StringUtils.nullToEmpty.
 */
package com.gg.box.bean.common;

import com.app.android.lib.byte_ui.StringUtils;
import com.gg.box.bean.BaseBean;

public class AppInfoBean extends BaseBean {
    public String downloadUrl;
    public String updateLog = "";
    public int versionCode = 0;
    public String versionName = "";
    public int forceUpdate = 0;

    public String getVersionName() {
        return StringUtils.nullToEmpty(versionName);
    }
}
