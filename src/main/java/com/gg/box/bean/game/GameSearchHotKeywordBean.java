/*
 * A BaseBean hot-search keyword whose id defaults to -1 and whose name defaults to empty.
 */
package com.gg.box.bean.game;

import com.gg.box.bean.BaseBean;

public class GameSearchHotKeywordBean extends BaseBean {
    public int id = -1;
    public String name = "";
}
