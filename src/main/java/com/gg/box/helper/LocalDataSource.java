/*
 * Serves mock data from JSON files in the app's assets. Each getter parses its file on first
 * request and keeps the parsed list in a field for later calls. The build...Response methods wrap
 * a list in a ResponseBean whose ArrayDataBean carries page numbers. Callers share one instance
 * and the application context it captures.
 */
package com.gg.box.helper;

import android.content.Context;

import com.app.android.lib.byte_ui.FileReaders;
import com.app.android.lib.byte_ui.JsonUtils;
import com.gg.box.application.GGApp;
import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.bean.task.TaskBean;
import com.gg.box.bean.user.UserInfoBean;

import java.util.List;
import java.util.Random;

public class LocalDataSource {
    public static final LocalDataSource instance = new LocalDataSource();
    private List<GameInfoBean> gameList;
    /**
     * Read once, when the shared instance is built during class initialization, so GGApp.instance
     * must already be set before LocalDataSource is first used.
     */
    public Context mContext = GGApp.instance;
    private List<UserInfoBean> userList;
    private List<String> hotKeywords;
    private List<GameCategoryBean> categoryList;
    private List<TaskBean> taskList;
    private Random random = new Random();
    UserInfoBean mockUser = new UserInfoBean();

    public List<GameInfoBean> getGameList() {
        // The file is parsed at most once if it succeeds. If reading or parsing throws, the field
        // stays null and the method returns null. The next call then tries the file again.
        if (gameList == null) {
            try {
                String s = FileReaders.readAssetText(mContext, "game_list.json");
                gameList = JsonUtils.getInstance().parseArray(s, GameInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return gameList;
    }

    public List<GameCategoryBean> getCategoryList() {
        // Follows the same lazy load-and-cache steps as getGameList, for category_list.json.
        if (categoryList == null) {
            try {
                String s = FileReaders.readAssetText(mContext, "category_list.json");
                categoryList = JsonUtils.getInstance().parseArray(s, GameCategoryBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return categoryList;
    }

    public ResponseBean<ArrayDataBean<GameInfoBean>> buildGameListResponse() {
        ResponseBean<ArrayDataBean<GameInfoBean>> response = new ResponseBean<>();
        response.data = new ArrayDataBean();
        response.data.curr_page = 1;
        // nextInt(2) yields 0 or 1, so total_page is picked at random on each call while curr_page
        // is always 1.
        response.data.total_page = random.nextInt(2);
        // Null when game_list.json could not be loaded, since getGameList returns its field
        // unchanged after a failure.
        response.data.list = getGameList();
        return response;
    }

    public List<UserInfoBean> getUserList() {
        // Follows the same lazy cache as getGameList, so a failed load returns null and is retried
        // on the next call.
        if (userList == null) {
            try {
                String s = FileReaders.readAssetText(mContext, "user_list.json");
                userList = JsonUtils.getInstance().parseArray(s, UserInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userList;
    }

    public ResponseBean<ArrayDataBean<UserInfoBean>> buildUserListResponse() {
        ResponseBean<ArrayDataBean<UserInfoBean>> response = new ResponseBean<>();
        response.data = new ArrayDataBean();
        response.data.curr_page = 1;
        response.data.total_page = random.nextInt(2);
        response.data.list = getUserList();
        return response;
    }

    public List<String> getHotKeywords() {
        // Follows the same lazy cache, here parsing a JSON array of plain strings.
        if (hotKeywords == null) {
            try {
                String s = FileReaders.readAssetText(mContext, "search_hot_keywords.json");
                hotKeywords = JsonUtils.getInstance().parseArray(s, String.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hotKeywords;
    }

    public UserInfoBean getMockUser() {
        // Overwrites the fields of the one shared mockUser on every call. All callers receive the
        // same object, and any changes they made to icon or name are reset.
        mockUser.icon = "https://avatar.example/mmopen/vi_32/test_user/132";
        mockUser.name = "测试用户信息";
        return mockUser;
    }

    public ResponseBean<ArrayDataBean<TaskBean>> buildTaskListResponse() {
        ResponseBean<ArrayDataBean<TaskBean>> response = new ResponseBean<>();
        response.data = new ArrayDataBean();
        response.data.curr_page = 1;
        response.data.total_page = 1;
        // Tasks come from TaskBean.buildTaskBeanList, not from task_list.json or the taskList
        // cache behind getTaskList. Both page numbers are fixed at 1.
        response.data.list = TaskBean.buildTaskBeanList();
        return response;
    }

    public List<TaskBean> getTaskList() {
        // Follows the same lazy cache as the other getters; a failed read leaves taskList null for
        // a retry.
        if (taskList == null) {
            try {
                String s = FileReaders.readAssetText(mContext, "task_list.json");
                taskList = JsonUtils.getInstance().parseArray(s, TaskBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return taskList;
    }
}
