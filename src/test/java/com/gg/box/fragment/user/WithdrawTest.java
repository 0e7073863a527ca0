/*
 * Checks withdrawal from start to end. A phone user opens the withdraw page, and confirming an
 * amount opens the Alipay binding page, whose three fields are checked one at a time. Returning
 * from binding sends the amount again, and then too large, zero and empty amounts are each
 * refused. A valid amount's result is compared with the server and the local user record, and the
 * cash log must list it.
 */
package com.gg.box.fragment.user;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.launcher.UserLauncher;
import com.gg.box.user.UserInfoManager;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdraw: an Alipay account is bound first (all three fields required), the amount is checked,
 * the coins are taken on the server and the result shown; the cash log lists the withdrawal.
 */
public class WithdrawTest extends AccountTestBase {

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void bindAlipayThenWithdrawAndSeeTheCashLog() throws Exception {
        logInAsPhoneUser();
        // The withdraw page opens with 5 as its default amount. 20 is typed in to be sent after
        // binding.
        Activity withdraw = open(() -> UserLauncher.launchWithdraw(RuntimeEnvironment.getApplication()));
        View root = page().getView();
        assertEquals("5", ((EditText) root.findViewById(R.id.fragment_user_layout_withdraw_cash_input)).getText().toString());
        type(root, R.id.fragment_user_layout_withdraw_cash_input, "20");

        // With no Alipay account bound, confirming opens the binding page as a new activity.
        Activity bind = open(() -> click(root, R.id.fragment_user_layout_withdraw_cash_sure));
        View form = page().getView();
        // The fields are checked in a fixed order: account, real name, QQ. Each tap with one field
        // missing gives that field's toast, so one more field is filled each time.
        click(form, R.id.fragment_user_bind_layout_btn);
        awaitToast("请输入支付宝账号");
        type(form, R.id.fragment_user_bind_layout_account, "xm@alipay.com");
        click(form, R.id.fragment_user_bind_layout_btn);
        awaitToast("请输入支付宝实名");
        type(form, R.id.fragment_user_bind_layout_name, "小明");
        click(form, R.id.fragment_user_bind_layout_btn);
        awaitToast("请输入QQ号");
        type(form, R.id.fragment_user_bind_layout_qq, "10001");
        click(form, R.id.fragment_user_bind_layout_btn);
        awaitToast("支付宝绑定成功");
        // Binding succeeded, so the page must finish with RESULT_OK and the server must record the
        // binding.
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals(1, serverInfo().isBindZFB);

        // Back on the withdraw page, the request goes out again: 20 yuan is more than the coins.
        shadowOf(withdraw).receiveResult(bind.getIntent(), Activity.RESULT_OK, null);
        awaitToast("金币不足");
        // Zero and empty amounts are refused with their own toasts.
        type(root, R.id.fragment_user_layout_withdraw_cash_input, "0");
        click(root, R.id.fragment_user_layout_withdraw_cash_sure);
        awaitToast("提现金额不能为0");
        type(root, R.id.fragment_user_layout_withdraw_cash_input, "");
        click(root, R.id.fragment_user_layout_withdraw_cash_sure);
        awaitToast("请输入正确的提现金额");

        type(root, R.id.fragment_user_layout_withdraw_cash_input, "5");
        click(root, R.id.fragment_user_layout_withdraw_cash_sure);
        // A valid amount ends in a single-button notice. The wait holds until its content view
        // exists.
        host.until(() -> dialog().findViewById(R.id.dlg_single_notice_content) != null);
        String result = ((TextView) dialog().findViewById(R.id.dlg_single_notice_content)).getText().toString();
        // The coin total shown in the dialog must equal both the server's total and the local user
        // record.
        assertTrue(result, result.contains("102000"));
        assertEquals(102000, serverInfo().totalScore);
        assertEquals(102000, UserInfoManager.INSTANCE.getUserInfo().totalScore);
        // Dismissing the result notice finishes the withdraw page.
        dialog().findViewById(R.id.dlg_single_notice_btn).performClick();
        assertTrue(withdraw.isFinishing());

        open(() -> UserLauncher.launchWithdrawHistory(RuntimeEnvironment.getApplication()));
        RecyclerView list = page().getView().findViewById(R.id.layout_recycleview);
        // The log fills in after its reply, so the test waits for a row before reading its amount
        // and account line.
        host.until(() -> list.findViewById(R.id.fragment_user_cash_log_item_total_money) != null);
        assertEquals("5", ((TextView) list.findViewById(R.id.fragment_user_cash_log_item_total_money)).getText().toString());
        assertEquals("支付宝：小明", ((TextView) list.findViewById(R.id.fragment_user_cash_log_item_account)).getText().toString());
    }
}
