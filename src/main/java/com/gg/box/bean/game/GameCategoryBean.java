/*
 * Game category with an id and a name bound to the JSON key title; toString serializes it to JSON
 * through JsonUtils.
 */
package com.gg.box.bean.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.app.android.lib.byte_ui.JsonUtils;

public class GameCategoryBean {
    public int id;
    @JSONField(name = "title")
    public String name;
    /**
     * Shared id-0 instance whose fields stay mutable, so edits affect every holder.
     */
    public static final GameCategoryBean ALL_TYPE_BEAN = new GameCategoryBean(0, "所有游戏");

    public GameCategoryBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public GameCategoryBean() {
    }

    @Override
    public String toString() {
        return JsonUtils.getInstance().toJson(this, GameCategoryBean.class);
    }
}
