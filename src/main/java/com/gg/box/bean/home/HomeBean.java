/*
 * Groups a title and three GameInfoBean lists with five distinct int view type codes, 1 through 5,
 * for telling row kinds apart.
 */
package com.gg.box.bean.home;

import com.gg.box.bean.game.GameInfoBean;

import java.util.List;

public class HomeBean {
    public String title;
    public List<GameInfoBean> mTodayPlayTopList;
    public List<GameInfoBean> mHotPlayList;
    public List<GameInfoBean> mUserPlayList;

    public static final int VIEW_TYPE_TITLE = 1;
    public static final int VIEW_TYPE_LINE = 2;
    public static final int VIEW_TYPE_USER_PLAY_LIST = 3;
    public static final int VIEW_TYPE_TODAY_TOP_LIST = 4;
    public static final int VIEW_TYPE_HOT_PLAY_LIST = 5;
}
