/*
 * Keeps the signed-in user's profile in memory, stores it as JSON in the "UserManager" preferences
 * under "user_info", and broadcasts each write to UserInfoListeners. Each write path
 * (saveUserInfo, saveCurrentUserInfo, the mark...Bound methods, logout) changes the bean, writes
 * the JSON and then calls onUserInfo, which posts the dispatch through GGApp.instance. The stored
 * profile is loaded on a background executor when the singleton is built, so reads made just after
 * that see the default new UserInfoBean until the load replaces it.
 */
package com.gg.box.user;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.android.lib.byte_ui.ExecutorManager;
import com.app.android.lib.byte_ui.JsonUtils;
import com.gg.box.application.GGApp;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.listener.user.UserInfoListener;
import com.gg.box.helper.ListenerManager;
import com.gg.box.util.UserInfoLogger;

public class UserInfoManager extends ListenerManager<UserInfoListener> implements UserInfoListener {

    public static final UserInfoManager INSTANCE = new UserInfoManager();

    /**
     * UserLoginManager uses the same preferences file name, so the two are kept apart only by
     * their keys.
     */
    private static final String NAME = "UserManager";

    private static String USER_INFO = "user_info";

    private SharedPreferences preferences = null;
    private Application mApplication = null;
    private UserInfoBean userInfo = new UserInfoBean();

    private UserInfoManager() {
        init(GGApp.instance);
    }

    private void init(Application application) {
        this.mApplication = application;

        preferences = mApplication.getSharedPreferences(NAME, Activity.MODE_PRIVATE);

        // Reading and parsing run off the calling thread, and userInfo is swapped in whole when
        // they finish.
        ExecutorManager.getInstance().executeCached(() -> loadUserInfo());
    }

    private void loadUserInfo() {
        String json = preferences.getString(USER_INFO, "");

        userInfo = JsonUtils.getInstance().parseObjectOrCreate(json, UserInfoBean.class);
    }

    private static void notifyUserInfo(final UserInfoBean userInfo, UserInfoListener listener) {
        listener.onUserInfo(userInfo);
    }

    private void dispatchUserInfo(final UserInfoBean userInfo) {
        notifyListeners(mListeners, listener -> notifyUserInfo(userInfo, listener));
    }

    @Override
    public void onUserInfo(final UserInfoBean userInfo) {
        // Listeners are not called inline; the dispatch is handed to GGApp.instance.post and runs
        // from there.
        GGApp.instance.post(() -> dispatchUserInfo(userInfo));
    }

    public boolean isBindPhone() {
        return userInfo.checkBindPhone();
    }

    public boolean isBindEmail() {
        return userInfo.checkBindEmail();
    }

    public boolean isBindPwd() {
        return userInfo.checkBindPwd();
    }

    public UserInfoBean getUserInfo() {
        // A null bean is replaced by a new default one, which is kept for later calls.
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        return userInfo;
    }

    public void logout() {
        // The bean is reset in place rather than replaced, so anyone holding the reference sees
        // the reset; the stored JSON becomes an empty string.
        userInfo.reset();
        preferences.edit().putString(USER_INFO, "").apply();

        INSTANCE.onUserInfo(userInfo);
    }

    public void updateIconAndName(String icon, String name) {
        // An empty or null argument leaves the current icon or name unchanged.
        if (!TextUtils.isEmpty(icon)) {
            userInfo.icon = icon;
        }
        if (!TextUtils.isEmpty(name)) {
            userInfo.name = name;
        }
        saveUserInfo(userInfo);
    }

    /**
     * Save userinfo and diff attributes
     */
    public void saveUserInfo(UserInfoBean userInfo) {
        // Merges the incoming bean into the held one. The merged bean, not the argument, is what
        // gets stored and broadcast.
        this.userInfo.update(userInfo);

        UserInfoLogger.logUserInfo(userInfo);
        UserInfoLogger.logUserInfo(this.userInfo);

        String json = JsonUtils.getInstance().toJson(this.userInfo, UserInfoBean.class);

        preferences.edit().putString(USER_INFO, json).apply();

        INSTANCE.onUserInfo(this.userInfo);
    }

    /**
     * Save userinfo and all attributes
     */
    public void saveCurrentUserInfo() {
        // Stores the held bean as it is, with no merge, so edits made directly on the object from
        // getUserInfo() are written too.
        String json = JsonUtils.getInstance().toJson(this.userInfo, UserInfoBean.class);

        preferences.edit().putString(USER_INFO, json).apply();
        INSTANCE.onUserInfo(this.userInfo);
    }

    public void markPhoneBound() {
        // Sets the flag to 1, rewrites the whole JSON and broadcasts. The other mark...Bound
        // methods do the same for their own flag.
        userInfo.isBindPhone = 1;
        preferences.edit().putString(USER_INFO, JsonUtils.getInstance().toJson(userInfo, UserInfoBean.class)).apply();
        INSTANCE.onUserInfo(userInfo);
    }

    public void markEmailBound() {
        userInfo.isBindEmail = 1;
        preferences.edit().putString(USER_INFO, JsonUtils.getInstance().toJson(userInfo, UserInfoBean.class)).apply();
        INSTANCE.onUserInfo(userInfo);
    }

    public void markPwdBound() {
        userInfo.isBindPwd = 1;
        preferences.edit().putString(USER_INFO, JsonUtils.getInstance().toJson(userInfo, UserInfoBean.class)).apply();
        INSTANCE.onUserInfo(userInfo);
    }

    public void markZfbBound() {
        userInfo.isBindZFB = 1;
        preferences.edit().putString(USER_INFO, JsonUtils.getInstance().toJson(userInfo, UserInfoBean.class)).apply();
        INSTANCE.onUserInfo(userInfo);
    }

    public boolean isZfbBound() {
        return userInfo.checkBindZFB();
    }

}
