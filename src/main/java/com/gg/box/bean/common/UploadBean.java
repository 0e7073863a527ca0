/*
 * Holds progress against max, plus a type code, a message and an action name.
 */
package com.gg.box.bean.common;

public class UploadBean {
    public float progress;
    public int updateType;
    public String msg;
    public float max;
    public String actionName;
}
