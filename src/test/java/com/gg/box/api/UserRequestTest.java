package com.gg.box.api;

import com.gg.box.api.app.Base64ImageRequest;
import com.gg.box.api.user.CashLogRequest;
import com.gg.box.api.user.ChangePasswordRequest;
import com.gg.box.api.user.CoinToCashRequest;
import com.gg.box.api.user.SetAccountRequest;
import com.gg.box.api.user.UserInfoRequest;
import com.gg.box.api.user.UserSaveRequest;
import com.gg.box.api.user.UserSignInRequest;
import com.gg.box.api.user2.LoginRequest;
import com.gg.box.bean.common.ImageBean;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.bean.user.UserLoginBean;
import com.gg.box.bean.user.UserToCashResultBean;
import com.gg.box.bean.user.UserWithdrawHistoryBean;
import com.gg.box.user.UserLoginManager;

import org.junit.Test;

import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class UserRequestTest extends ServerTestBase {

    @Test
    public void guestBindsPhoneSetsPasswordAndLogsInWithThem() throws Exception {
        UserLoginBean guest = guest();
        assertTrue(UserLoginManager.INSTANCE.isLoggedIn());

        UserSaveRequest save = new UserSaveRequest();
        save.setAvatarUrl("");
        save.setNickname("");
        save.setSex("13900000007");
        save.setSignature("");
        dataOf(save);
        ChangePasswordRequest password = new ChangePasswordRequest();
        password.setOldPassword("");
        password.setNewPassword("abc123");
        password.setConfirmPassword("abc123");
        dataOf(password);

        LoginRequest wrong = new LoginRequest();
        wrong.setAccount("13900000007");
        wrong.setPassword("abc124");
        assertEquals("账号或密码错误", errorOf(wrong));

        LoginRequest login = new LoginRequest();
        login.setAccount("13900000007");
        login.setPassword("abc123");
        UserLoginBean bean = dataOf(login);
        assertEquals(guest.userId, bean.userId);
        assertNotEquals(guest.userToken, bean.userToken);
    }

    @Test
    public void profileSignInAvatarAndWithdraw() throws Exception {
        guest();
        assertEquals(0, dataOf(new UserInfoRequest()).isSignin);
        assertEquals("100", dataOf(new UserSignInRequest()).coin);
        assertEquals("今天已签到", errorOf(new UserSignInRequest()));

        Base64ImageRequest upload = new Base64ImageRequest();
        upload.setBase64Image(Base64.getMimeEncoder().encodeToString(new byte[]{1, 2, 3}));
        ImageBean image = dataOf(upload);
        UserSaveRequest save = new UserSaveRequest();
        save.setAvatarUrl(image.path);
        dataOf(save);
        UserInfoBean info = dataOf(new UserInfoRequest());
        assertEquals(100, info.totalScore);
        assertEquals(1, info.isSignin);
        assertEquals(image.url, info.icon);

        CoinToCashRequest cash = new CoinToCashRequest();
        cash.setCoin("50000");
        cash.setType("1");
        assertEquals("请先绑定支付宝", errorOf(cash));

        // The catalogue's first user has coins enough for 5 yuan.
        LoginRequest login = new LoginRequest();
        login.setAccount("13800000001");
        login.setPassword("123456");
        UserLoginManager.INSTANCE.saveLogin(dataOf(login));
        SetAccountRequest account = new SetAccountRequest();
        account.setAccountNo("xm@example.com");
        account.setName("小明");
        account.setAccountType("10001");
        dataOf(account);
        cash = new CoinToCashRequest();
        cash.setCoin("50000");
        cash.setType("1");
        UserToCashResultBean result = dataOf(cash);
        assertEquals(5, result.money);
        assertEquals(102000, result.curr_coin);
        CashLogRequest log = new CashLogRequest();
        log.setPage(1);
        List<UserWithdrawHistoryBean> rows = dataOf(log).list;
        assertEquals(1, rows.size());
        assertEquals("5", rows.get(0).ex_money);
        assertEquals("小明", rows.get(0).account_name);
        cash = new CoinToCashRequest();
        cash.setCoin("200000");
        cash.setType("1");
        assertEquals("金币不足", errorOf(cash));
    }
}
