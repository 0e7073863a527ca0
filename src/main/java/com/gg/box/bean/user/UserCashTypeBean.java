/*
 * Plain pair of int values, score and money, with no logic.
 */
package com.gg.box.bean.user;

public class UserCashTypeBean {

  public int score;
  public int money;

}
