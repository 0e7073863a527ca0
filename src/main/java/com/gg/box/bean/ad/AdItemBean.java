/*
 * A BaseBean list item that adds a single url string.
 */
package com.gg.box.bean.ad;

import com.gg.box.bean.BaseBean;

public class AdItemBean extends BaseBean {
    public String url;
}
