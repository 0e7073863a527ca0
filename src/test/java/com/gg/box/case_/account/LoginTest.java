/*
 * Drives the account flows through the real screens against the test server and checks two things:
 * the token the app keeps and the user info the server returns. Each UI test gets a guest login
 * from the base class and opens the login page. It then fills and submits the page through submit
 * and waits for the next screen with open, whose result must be the main activity on success. The
 * last two tests instead load UserLoginManager under a fresh class loader, so that its static
 * state is built again from whatever was persisted, as on a new app start.
 */
package com.gg.box.case_.account;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.gg.box.activity.MainActivity;
import com.gg.box.api.user2.LoginRequest;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.bean.user.UserLoginBean;
import com.gg.box.fragment.user.AccountTestBase;
import com.gg.box.launcher.UserLauncher;
import com.gg.box.user.UserLoginManager;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.IOException;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Login from the Me tab's switch-account: phone or email with a password, the server's message
 * for a wrong one, a new guest from the login menu, and the register page.
 */
public class LoginTest extends AccountTestBase {

    /**
     * Phone and email are separate fields on separate pager pages, so accountId picks which one
     * gets the account; the password field is shared, and the login button is tapped last.
     */
    private void submit(LoginFragment page, int accountId, String account, String pwd) {
        View root = page.getView();
        ((EditText) root.findViewById(accountId)).setText(account);
        ((EditText) root.findViewById(R.id.fragment_login_pwd)).setText(pwd);
        click(root, R.id.fragment_login_btn);
    }

    @Test
    public void phoneEmailAndGuestLogin() throws Exception {
        // Kept to prove that a failed login leaves the guest's token in place.
        String guestToken = guest().userToken;
        View me = openMeTab().getView();
        click(me, R.id.fragment_user_info_layout_switch_account);
        // The switch-account tap first asks for confirmation in a two-button dialog, and pressing
        // its confirm button is what opens the login page.
        open(() -> dialog().findViewById(R.id.dlg_two_btn_sure).performClick());
        LoginFragment page = page();

        submit(page, R.id.fragment_login_phone, "13800000001", "000000");
        // "000000" is not this account's password, so the server's own error message is expected
        // as the toast and the stored token must stay the guest's.
        awaitToast("账号或密码错误");
        assertEquals(guestToken, UserLoginManager.INSTANCE.getUserToken());
        assertTrue(open(() -> submit(page, R.id.fragment_login_phone, "13800000001", "123456")) instanceof MainActivity);
        // serverInfo asks the server with the stored token, so the name shows which account the
        // app is now logged in as.
        assertEquals("玩家小明", serverInfo().name);

        open(() -> UserLauncher.launchLogin(RuntimeEnvironment.getApplication()));
        LoginFragment emailPage = page();
        // Page 1 of the login pager holds the email form; without switching, the email field is
        // not the one being shown.
        emailPage.setCurrentItem(1);
        assertTrue(open(() -> submit(emailPage, R.id.fragment_login_email, "red@example.com", "654321")) instanceof MainActivity);
        assertEquals("玩家小红", serverInfo().name);

        open(() -> UserLauncher.launchLogin(RuntimeEnvironment.getApplication()));
        LoginFragment menuPage = page();
        // The menu item makes a brand-new guest rather than logging in an existing account, so
        // only the guest prefix of the name can be checked.
        assertTrue(open(() -> menuPage.onOptionsItemSelected(new RoboMenuItem(R.id.menu_login_init_user))) instanceof MainActivity);
        assertTrue(serverInfo().name.startsWith("游客"));
    }

    @Test
    public void theEmailFieldAsksTheKeyboardForAnEmailAddress() throws Exception {
        open(() -> UserLauncher.launchLogin(RuntimeEnvironment.getApplication()));
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills info with the flags a keyboard would receive. The mask
        // keeps only the class and variation bits, dropping option flags that may be set
        // alongside.
        page().getView().findViewById(R.id.fragment_login_email).onCreateInputConnection(info);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                info.inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION));
    }

    @Test
    public void registerCreatesAnAccountThatLogsIn() throws Exception {
        guest();
        open(() -> UserLauncher.launchLogin(RuntimeEnvironment.getApplication()));
        // The register link opens the form that uses the forgot-password layout's ids.
        open(() -> click(page().getView(), R.id.fragment_login_register));
        View form = page().getView();
        ((EditText) form.findViewById(R.id.fragment_forgot_pwd_phone)).setText("13700000007");
        ((EditText) form.findViewById(R.id.fragment_forgot_pwd_pwd)).setText("pass12");
        ((EditText) form.findViewById(R.id.fragment_forgot_pwd_email)).setText("new@example.com");
        assertTrue(open(() -> click(form, R.id.fragment_forgot_btn)) instanceof MainActivity);
        UserInfoBean info = serverInfo();
        // All three flags at 1 show that registration stored phone, email and password.
        assertEquals(1, info.isBindPhone);
        assertEquals(1, info.isBindEmail);
        assertEquals(1, info.isBindPwd);

        // Logging in straight through the request, outside the UI, proves the new email and
        // password work as credentials.
        LoginRequest login = new LoginRequest();
        login.setAccount("new@example.com");
        login.setPassword("pass12");
        assertNotNull(dataOf(login).userToken);
    }

    /** The login state as the app's next start builds it: UserLoginManager's class loaded anew. */
    private static Object nextStart() throws Exception {
        // Only UserLoginManager is defined again, and every other class still comes from the app
        // loader. That includes UserLoginBean, so a bean made by the test matches the fresh
        // class's saveLogin parameter. The fresh class is not the test's UserLoginManager, so
        // every call to it goes through reflection.
        String name = UserLoginManager.class.getName();
        ClassLoader app = UserLoginManager.class.getClassLoader();
        ClassLoader fresh = new ClassLoader(app) {
            @Override
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                // Parent-first loading would hand back the class already loaded, so this one name
                // is read from its class file and defined here instead.
                if (!n.equals(name)) {
                    return super.loadClass(n, resolve);
                }
                try (InputStream in = app.getResourceAsStream(n.replace('.', '/') + ".class")) {
                    byte[] code = in.readAllBytes();
                    return defineClass(n, code, 0, code.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(n, e);
                }
            }
        };
        // Initializing the class runs its static setup again, building a new INSTANCE from
        // persisted state. Each call makes a new loader, so each call is one more start.
        return Class.forName(name, true, fresh).getField("INSTANCE").get(null);
    }

    private static boolean isLoggedIn(Object logins) throws Exception {
        return (Boolean) logins.getClass().getMethod("isLoggedIn").invoke(logins);
    }

    @Test
    public void savedLoginIsThereOnTheNextStart() throws Exception {
        Object logins = nextStart();
        logins.getClass().getMethod("saveLogin", UserLoginBean.class).invoke(logins, guest());
        // The login is saved on one start and read on another, so only persisted state can carry
        // it across.
        assertTrue(isLoggedIn(nextStart()));
    }

    @Test
    public void logoutStaysOnTheNextStart() throws Exception {
        Object logins = nextStart();
        logins.getClass().getMethod("saveLogin", UserLoginBean.class).invoke(logins, guest());
        // Logout comes on the same start that saved the login, so the next start must find it
        // cleared from storage.
        logins.getClass().getMethod("performLogout").invoke(logins);
        assertFalse(isLoggedIn(nextStart()));
    }
}
