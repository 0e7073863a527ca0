/*
 * Pairs an image url with a path string.
 */
package com.gg.box.bean.common;

public class ImageBean {
    public String url;
    public String path;
}
