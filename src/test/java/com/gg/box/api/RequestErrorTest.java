/*
 * Checks how failed requests reach the user. When the server refuses a token it does not know, the
 * refresh of the Me tab logs the user out, clears the stored user state, shows the expired-login
 * toast and opens the login page. A port with nothing listening gives the network error code and
 * message through the error callback.
 */
package com.gg.box.api;

import android.view.View;
import android.widget.TextView;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.api.core.ErrorCodes;
import com.gg.box.api.user.UserInfoRequest;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.bean.user.UserLoginBean;
import com.gg.box.case_.account.LoginFragment;
import com.gg.box.fragment.user.AccountTestBase;
import com.gg.box.fragment.user.UserFragment;
import com.gg.box.user.UserInfoManager;
import com.gg.box.user.UserLoginManager;
import com.gg.gamebox.R;

import org.junit.Test;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RequestErrorTest extends AccountTestBase {

    @Test
    public void unknownTokenLogsOutAndOpensLogin() throws Exception {
        logInAsPhoneUser();
        UserFragment me = openMeTab();
        View root = me.getView();
        // Waits until the Me tab shows the catalogue user's name, so the first refresh has
        // finished before the token is replaced.
        host.until(() -> "玩家小明".equals(((TextView) root.findViewById(R.id.fragment_user_layout_name)).getText().toString()));
        assertTrue(UserInfoManager.INSTANCE.isBindPwd());

        // The server no longer knows the token: the Me tab's refresh is refused with 401.
        UserLoginBean stale = new UserLoginBean();
        // Replacing the saved login with a token the server never issued makes the next refresh
        // fail with 401.
        stale.userToken = "token-the-server-does-not-know";
        UserLoginManager.INSTANCE.saveLogin(stale);
        me.onRefresh();
        awaitToast(ErrorCodes.Messages.LOGIN_EXPIRED_MSG);
        // UserLauncher sets this flag as it opens the login page.
        assertTrue(LoginFragment.isOpen);
        assertFalse(UserLoginManager.INSTANCE.isLoggedIn());
        assertFalse(UserInfoManager.INSTANCE.isBindPwd());
    }

    @Test
    public void unreachableServerGivesNetworkError() throws Exception {
        int closedPort;
        // Closing the socket frees the port again, so connecting to it should find nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        BaseRequest.baseUrl = "http://127.0.0.1:" + closedPort + "/";
        Reply<UserInfoBean> reply = send(new UserInfoRequest());
        // The failure arrives only through onError: data stays null, and the error carries the
        // network code and message.
        assertNull(reply.data);
        assertEquals(ErrorCodes.Codes.CODE_NETWORK_ERROR, reply.error.code);
        assertEquals(ErrorCodes.Messages.NETWORK_ERROR_MSG, reply.error.msg);
    }
}
