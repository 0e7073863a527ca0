/*
 * Plain holder of account, name and notice strings plus an int userPoint.
 */
package com.gg.box.bean.user;

public class UserWithdrawBean {
  public String zfbAccount;
  public String zfbName;
  public String notice;
  public int userPoint;
}
