/*
 * Holds the user id and the token, read from the JSON key "token". clear resets both to empty
 * strings rather than null. update copies both from another bean.
 */
package com.gg.box.bean.user;

import com.alibaba.fastjson.annotation.JSONField;
import com.gg.box.bean.BaseBean;

public class UserLoginBean extends BaseBean {
  public String userId = "";
  @JSONField(name = "token")
  public String userToken = "";

  public void clear() {
    this.userId = "";
    this.userToken = "";
  }

  public void update(UserLoginBean login) {
    this.userId = login.userId;
    this.userToken = login.userToken;
  }
}
