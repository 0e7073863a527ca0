package com.gg.box.api;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.api.core.ErrorCodes;
import com.gg.box.api.user.UserInfoRequest;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.bean.user.UserLoginBean;
import com.gg.box.case_.account.LoginFragment;
import com.gg.box.user.UserLoginManager;

import org.junit.Test;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RequestErrorTest extends ServerTestBase {

    @Test
    public void unknownTokenGivesUnauthorizedAndOpensLogin() throws Exception {
        // No login page is open yet: UserLauncher sets this flag when it opens one.
        LoginFragment.isOpen = false;
        UserLoginBean stale = new UserLoginBean();
        stale.userToken = "token-the-server-does-not-know";
        UserLoginManager.INSTANCE.saveLogin(stale);

        Reply<UserInfoBean> reply = send(new UserInfoRequest());
        assertNull(reply.data);
        assertEquals(ErrorCodes.Codes.CODE_LOGIN_EXPIRED, reply.error.code);
        assertEquals(ErrorCodes.Messages.LOGIN_EXPIRED_MSG, reply.error.msg);
        assertFalse(UserLoginManager.INSTANCE.isLoggedIn());
        assertTrue(LoginFragment.isOpen);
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
