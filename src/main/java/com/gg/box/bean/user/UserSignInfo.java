/*
 * Holds only a coin amount, kept as a string.
 */
package com.gg.box.bean.user;

public class UserSignInfo {

  public String coin;

}
