/*
 * A view that reacts to clicks on GameSearchHotKeywordBean items. It receives both a full game
 * response in its ArrayDataBean wrapper and a plain list of keyword strings. The clicked items are
 * beans, while showKeywords takes bare strings.
 */
package com.gg.box.callback.search;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.game.GameSearchHotKeywordBean;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.callback.base.BaseCallback;
import com.gg.box.listener.common.OnItemClickListener;

import java.util.List;

public interface GameListView extends OnItemClickListener<GameSearchHotKeywordBean>, BaseCallback {
    void showGames(ResponseBean<ArrayDataBean<GameInfoBean>> response);

    void showKeywords(List<String> keywords);
}
