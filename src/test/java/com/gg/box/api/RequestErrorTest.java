package com.gg.box.api;

import android.content.Intent;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.api.core.ErrorCodes;
import com.gg.box.api.user.UserInfoRequest;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.bean.user.UserLoginBean;
import com.gg.box.case_.account.LoginFragment;
import com.gg.box.launcher.BaseLauncher;
import com.gg.box.user.UserLoginManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RequestErrorTest extends ServerTestBase {

    @Test
    public void unknownTokenGivesUnauthorizedAndOpensLogin() throws Exception {
        UserLoginBean stale = new UserLoginBean();
        stale.userToken = "token-the-server-does-not-know";
        UserLoginManager.INSTANCE.saveLogin(stale);

        Reply<UserInfoBean> reply = send(new UserInfoRequest());
        assertNull(reply.data);
        assertEquals(ErrorCodes.Codes.CODE_LOGIN_EXPIRED, reply.error.code);
        assertEquals(ErrorCodes.Messages.LOGIN_EXPIRED_MSG, reply.error.msg);
        assertFalse(UserLoginManager.INSTANCE.isLoggedIn());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginFragment.class.getName(), login.getStringExtra(BaseLauncher.F_CLASS));
    }

    @Test
    public void unreachableServerGivesNetworkError() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        BaseRequest.baseUrl = "http://127.0.0.1:" + closedPort + "/";
        Reply<UserInfoBean> reply = send(new UserInfoRequest());
        assertNull(reply.data);
        assertEquals(ErrorCodes.Codes.CODE_NETWORK_ERROR, reply.error.code);
        assertEquals(ErrorCodes.Messages.NETWORK_ERROR_MSG, reply.error.msg);
    }
}
