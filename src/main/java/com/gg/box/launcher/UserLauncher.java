/*
 * Opens the account and user pages: login, register, profile, withdrawal and its history, binding,
 * tasks, privacy, play history and profile edit. Most are plain launchPage calls with a fragment
 * class and a string-resource title. Login, binding and edit build their own Intent first so they
 * can add extras or ask for a result.
 */
package com.gg.box.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.BundleCompat;

import com.gg.box.case_.account.ForgotPwdFragment;
import com.gg.box.case_.account.LoginFragment;
import com.gg.box.fragment.user.UserAgreementPageFragment;
import com.gg.box.fragment.user.UserBindZfbFragment;
import com.gg.box.fragment.user.UserInfoEditFragment;
import com.gg.box.fragment.user.UserInfoFragment;
import com.gg.box.fragment.user.UserOwnCoinFragment;
import com.gg.box.fragment.user.UserPlayGameHistoryFragment;
import com.gg.box.fragment.user.UserWithdrawCashFragment;
import com.gg.box.fragment.user.UserWithdrawHistoryFragment;
import com.gg.gamebox.R;
import com.gg.ipc.IStateListener;

public class UserLauncher extends BaseLauncher {

  /**
   * Passes an empty toast and later=false.
   */
  public static void launchLogin(Context context) {
    launchLoginWithArgs(context, "", false);
  }

  // isOpen keeps the login page from being opened twice
  public static void launchLoginWithArgs(Context context, String toast, Boolean later) {
    // The flag is set before launching and is not cleared here, so further calls do nothing until
    // LoginFragment.isOpen is false again.
    if (!LoginFragment.isOpen) {
      LoginFragment.isOpen = true;
      Intent intent = new Intent();
      intent.putExtra(TOAST, toast);
      intent.putExtra(LATER, later);
      launchPageWithIntent(context, LoginFragment.class, getString(R.string.text_login), intent);
    }

  }

  /**
   * The register entry opens ForgotPwdFragment, titled with the register string.
   */
  public static void launchRegister(Context context) {
    launchPage(context, ForgotPwdFragment.class, getString(R.string.text_register));
  }

  public static void launchUserInfo(Context context) {
    launchPage(context, UserInfoFragment.class, getString(R.string.text_user_info));
  }

  public static void launchWithdraw(Context context) {
    launchPage(context, UserWithdrawCashFragment.class, getString(R.string.text_user_withdraw_cash));
  }

  public static void launchWithdrawHistory(Context context) {
    launchPage(context, UserWithdrawHistoryFragment.class, getString(R.string.text_user_withdraw_history));
  }

  /**
   * requestCode is given back to the activity's onActivityResult; the new Intent has no
   * F_TRANSLUCENT, so the page opens in BaseActivity.
   */
  public static void launchBindForResult(Activity activity, int requestCode) {
    launchForResult(activity, UserBindZfbFragment.class, getString(R.string.text_user_bind), new Intent(), requestCode);
  }

  /**
   * The task entry opens UserOwnCoinFragment under the task title.
   */
  public static void launchTask(Context context) {
    launchPage(context, UserOwnCoinFragment.class, getString(R.string.text_user_task));
  }

  public static void launchPrivacy(Context context) {
    launchPage(context, UserAgreementPageFragment.class, getString(R.string.text_user_privacy));
  }

  public static void launchUserPlay(Context context) {
    launchPage(context, UserPlayGameHistoryFragment.class, getString(R.string.text_home_user_play));
  }

  /**
   * The listener travels as a binder under BINDER so the opened page can call back; with a null
   * listener that extra is absent. type goes under TYPE.
   */
  public static void launchUserInfoEdit(Context context, String type, IStateListener iStateListener) {

    Intent intent = new Intent();
    if (iStateListener != null) {
      Bundle bundle = new Bundle();
      BundleCompat.putBinder(bundle, BINDER, iStateListener.asBinder());
      intent.putExtras(bundle);
    }
    // F_TRANSLUCENT 1 with no ORIENTATION extra makes launchIntent pick TransparentActivity.
    intent.putExtra(TYPE, type);
    intent.putExtra(F_TRANSLUCENT, 1);
    intent.putExtra(HAS_TITLE, false);
    launchPageWithIntent(context, UserInfoEditFragment.class, "", intent);

  }


}
