/*
 * Tracks whether a user is logged in through a UserLoginBean whose token decides the state. The
 * bean is stored as JSON in the "UserManager" preferences under "user_login" and read
 * synchronously when the singleton is built. saveLogin merges, stores and broadcasts state 1.
 * logout waits 500 ms, then clears the bean and the stored entry, broadcasts state 3 and resets
 * UserInfoManager.
 */
package com.gg.box.user;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.android.lib.byte_ui.JsonUtils;
import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.application.GGApp;
import com.gg.box.bean.user.UserLoginBean;
import com.gg.box.launcher.UserLauncher;
import com.gg.box.listener.user.StateListener;
import com.gg.box.helper.ListenerManager;
import com.gg.gamebox.R;

public class UserLoginManager extends ListenerManager<StateListener> implements StateListener {

    public static final UserLoginManager INSTANCE = new UserLoginManager();

    private static final String NAME = "UserManager";

    private static final String TAG = "for";

    private static final String LOGIN_KEY = "user_login";

    private static String INIT_KEY = "user_init";

    private SharedPreferences preferences = null;
    private Application mApplication = null;
    private UserLoginBean loginBean = new UserLoginBean();

    private UserLoginManager() {
        init(GGApp.instance);
    }

    private void init(Application application) {
        this.mApplication = application;

        preferences = mApplication.getSharedPreferences(NAME, Activity.MODE_PRIVATE);

        String json = preferences.getString(LOGIN_KEY, "");

        loginBean = JsonUtils.getInstance().parseObjectOrCreate(json, UserLoginBean.class);
    }

    public boolean isLoggedIn() {
        // Logged in means a non-empty token, so a null token and "" both count as logged out.
        return !TextUtils.isEmpty(loginBean.userToken);
    }

    public boolean checkLogin(String warningText, Boolean newTask) {
        if (!isLoggedIn()) {
            // A null or empty warning falls back to the default not-logged-in string resource.
            if (TextUtils.isEmpty(warningText)) {
                warningText = mApplication.getString(R.string.toast_not_login_2_action);
            }
            ToastManager.getInstance().showLong(warningText);
            // Opens the login screen from the Application context and passes newTask through; the
            // false return tells the caller the action was stopped.
            UserLauncher.launchLoginWithArgs(mApplication, "", newTask);
            return false;
        }
        return true;
    }

    /**
     * Empty, never null, while there is no token: it goes out as a request header.
     */
    public String getUserToken() {
        return loginBean.userToken == null ? "" : loginBean.userToken;
    }

    public void saveLogin(UserLoginBean user) {
        // Merges into the held bean rather than replacing it, then writes the merged result.
        loginBean.update(user);

        String json = JsonUtils.getInstance().toJson(loginBean, UserLoginBean.class);

        preferences.edit().putString(LOGIN_KEY, json).apply();

        setState(1);
    }

    public void logout() {
        // performLogout runs 500 ms later through GGApp.instance; calling performLogout directly
        // clears the login at once.
        GGApp.instance.postDelayed(this::onDelayedLogout, 500);
    }

    private void onDelayedLogout() {
        performLogout();
    }

    /**
     * Memory and the stored login are cleared and state 3 is broadcast before user info is reset.
     */
    public void performLogout() {
        loginBean.clear();
        preferences.edit().putString(LOGIN_KEY, "").apply();
        setState(3);

        UserInfoManager.INSTANCE.logout();
    }

    private static void notifyListener(final int state, StateListener listener) {
        listener.setState(state);
    }

    @Override
    public void setState(final int state) {
        // Broadcasts to all registered listeners; nothing here stores the state.
        notifyListeners(mListeners, listener -> notifyListener(state, listener));
    }

}
