/*
 * Starts one ApiServer per test class, reading the catalogue file from stubs/server, on a port the
 * system picks. Before each test it points the static BaseRequest.baseUrl at that server, so a
 * test that moved the URL elsewhere does not affect the next one. send starts a request and runs
 * the main looper until the callback ends, and dataOf, logInAsPhoneUser and guest build on it.
 */
package com.gg.box.api;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.bean.user.UserLoginBean;
import com.gg.box.api.user.UserInitRequest;
import com.gg.box.api.user2.LoginRequest;
import com.gg.box.user.UserLoginManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs the app's requests against the API server's stand-in, started on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(0, new File("stubs/server/catalogue.json"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        BaseRequest.baseUrl = "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** What a request handed to its callback: the data path, the error path, and whether it ended. */
    public static class Reply<T> extends ResponseCallback<T> {
        public ResponseBean<T> data;
        public ResponseBean<T> error;
        /**
         * Set only by onFinish. send waits for it, and it stays package-private because only the
         * waiting code reads it.
         */
        boolean done;

        @Override
        public void onSuccess(ResponseBean<T> res) {
            data = res;
        }

        @Override
        public void onError(ResponseBean<T> res) {
            error = res;
        }

        @Override
        public void onFinish(ResponseBean<T> res) {
            done = true;
        }
    }

    /** Starts the request and runs the main looper until its callback has ended. */
    protected static <T> Reply<T> send(BaseRequest<T> request) throws InterruptedException {
        Reply<T> reply = new Reply<>();
        request.setCallback(reply);
        request.start();
        // Each round sleeps 10 ms of real time so the reply can arrive, then runs what is queued
        // on the main looper, where the callbacks run. After 1000 rounds, about 10 s, the
        // assertion fails.
        for (int i = 0; i < 1000 && !reply.done; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no reply", reply.done);
        return reply;
    }

    protected static <T> T dataOf(BaseRequest<T> request) throws InterruptedException {
        Reply<T> reply = send(request);
        // The failure message is the server's error text when there is one, and "no data"
        // otherwise.
        assertNotNull(reply.error == null ? "no data" : reply.error.msg, reply.data);
        return reply.data.data;
    }

    /** The catalogue's phone user, logged in as the app does it. */
    protected static void logInAsPhoneUser() throws InterruptedException {
        LoginRequest login = new LoginRequest();
        login.setAccount("13800000001");
        login.setPassword("123456");
        // The login data is saved the same way the app saves it, so later requests carry its
        // token.
        UserLoginManager.INSTANCE.saveLogin(dataOf(login));
    }

    /** A new guest, logged in as the app does it. */
    protected static UserLoginBean guest() throws InterruptedException {
        UserLoginBean login = dataOf(new UserInitRequest());
        UserLoginManager.INSTANCE.saveLogin(login);
        return login;
    }
}
