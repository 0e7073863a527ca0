/*
 * Plain holder of a content string with a long time and a token.
 */
package com.gg.box.bean.response;

public class CacheBean {
  public long time;
  public String content;
  public String token;
}
