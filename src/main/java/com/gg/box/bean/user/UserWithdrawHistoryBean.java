/*
 * One withdrawal history entry. Six JSON keys map onto string fields of the same names, so
 * amounts, dates and status arrive as text, not numbers.
 */
package com.gg.box.bean.user;

import com.alibaba.fastjson.annotation.JSONField;

public class UserWithdrawHistoryBean {

  @JSONField(name = "account_name")
  public String account_name;
  @JSONField(name = "account_type")
  public String account_type;
  @JSONField(name = "created_at")
  public String created_at;
  @JSONField(name = "ex_money")
  public String ex_money;
  @JSONField(name = "handling_fee")
  public String handling_fee;
  @JSONField(name = "status")
  public String status;

}
