/*
 * For each class in the chain, bind looks up its binder name in the pairs of BINDERS, loads that
 * class from the target class's package and calls its first public constructor with the target and
 * root. Without a binder, each @FindView field gets the view with its id, or null after a warning,
 * and each @ViewClick method whose view exists becomes that view's click listener, called with no
 * arguments or with the clicked view. An exception thrown by a binder or a clicked method is
 * rethrown unchecked, and an Error is rethrown as it is.
 */
package ken.android.processor;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * Stand-in for the view binder library's runtime. bind walks the target's classes up to the first
 * android., androidx. or java. class. A class whose binder was generated into the project is bound
 * by that binder (their names follow no rule, so they are listed here: class, then the binder in
 * the same package); any other class by its @FindView fields and @ViewClick methods.
 */
public class ViewBinderProcessor {
    private static final String TAG = "ViewBinderProcessor";
    private static final String[] BINDERS = {
            "com.gg.box.adapter.game.CategoryViewHolder", "CategoryViewHolderBinder",
            "com.gg.box.adapter.game.GameViewHolder", "GameViewHolderBinder",
            "com.gg.box.adapter.user.CashLogViewHolder", "CashLogViewHolderBinder",
            "com.gg.box.adapter.user.TaskViewHolder", "TaskViewHolderBinder",
            "com.gg.box.builder.ChoiceDialog", "ChoiceDialogBinder",
            "com.gg.box.builder.NoticeDialog", "NoticeDialogBinder",
            "com.gg.box.builder.SingleNoticeDialog", "SingleNoticeDialogBinder",
            "com.gg.box.builder.ZfbAccountDialog", "ZfbAccountDialogBinder",
            "com.gg.box.case_.account.ForgotPwdFragment", "ForgotPwdBinder",
            "com.gg.box.case_.account.LoginFragment", "LoginFragmentBinder",
            "com.gg.box.case_.ad.AdPagerFragment", "AdPagerFragmentBinder",
            "com.gg.box.case_.binding.GameSearchFragment", "GameSearchBinder",
            "com.gg.box.case_.binding.GameSearchHotFragment", "GameSearchHotBinder",
            "com.gg.box.case_.binding.GameSearchRecommendFragment", "GameSearchRecommendBinder",
            "com.gg.box.case_.binding.GameSearchRecommendListFragment", "GameSearchRecommendListBinder",
            "com.gg.box.case_.binding.GameSearchHistoryFragment", "SearchHistoryBinder",
            "com.gg.box.case_.browse.HomeFragment", "HomeFragmentBinder",
            "com.gg.box.case_.browse.HomeHeaderFragment", "HomeHeaderBinder",
            "com.gg.box.case_.fragment.ViewPagerFragment", "ViewPagerBinder",
            "com.gg.box.case_.game.GameLoadWaitFragment", "GameLoadWaitFragmentBinder",
            "com.gg.box.case_.main.InitFragment", "InitFragmentBinder",
            "com.gg.box.choice.ChoiceViewHolder", "ChoiceViewBinder",
            "com.gg.box.fragment.user.UserAgreementPageFragment", "UserAgreementPageViewBinder",
            "com.gg.box.fragment.user.UserBindZfbFragment", "UserBindZfbViewBinder",
            "com.gg.box.fragment.user.UserFragment", "UserFragmentBinder",
            "com.gg.box.fragment.user.UserInfoFragment", "UserInfoViewBinder",
            "com.gg.box.fragment.user.UserWithdrawCashFragment", "WithdrawCashBinder",
            "com.gg.box.rank.GameRankViewHolder", "GameRankViewBinder",
            "com.gg.box.rank.RankUserViewHolder", "RankUserViewBinder",
            "com.gg.box.try_.download.DownloadProgressDialog", "DownloadProgressBinder",
            "com.gg.box.try_.earncoin.EarnCoinBaseDialog", "EarnCoinBaseDialogBinder",
            "com.gg.box.try_.userinfo.BindEmailDialog", "BindEmailBinder",
            "com.gg.box.try_.userinfo.BindPhoneDialog", "BindPhoneBinder",
            "com.gg.box.try_.userinfo.NickNameDialog", "NickNameBinder",
            "com.gg.box.try_.userinfo.UpdatePasswordDialog", "UpdatePasswordBinder",
    };
    private static final ViewBinderProcessor INSTANCE = new ViewBinderProcessor();

    public static ViewBinderProcessor getInstance() {
        return INSTANCE;
    }

    public void bind(Object target, View root) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().matches("(android|androidx|java)\\..*");
             c = c.getSuperclass()) {
            String binder = binderOf(c);
            try {
                if (binder != null) {
                    Class.forName(c.getPackage().getName() + "." + binder).getConstructors()[0].newInstance(target, root);
                } else {
                    bindFields(c, target, root);
                    bindClicks(c, target, root);
                }
            } catch (InvocationTargetException e) {
                throw unchecked(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String binderOf(Class<?> c) {
        for (int i = 0; i < BINDERS.length; i += 2) {
            if (BINDERS[i].equals(c.getName())) return BINDERS[i + 1];
        }
        return null;
    }

    private void bindFields(Class<?> c, Object target, View root) throws IllegalAccessException {
        for (Field field : c.getDeclaredFields()) {
            FindView findView = field.getAnnotation(FindView.class);
            if (findView == null) continue;
            View view = root.findViewById(findView.value());
            if (view == null) Log.w(TAG, c.getName() + "." + field.getName() + ": no view in " + root);
            field.setAccessible(true);
            field.set(target, view);
        }
    }

    private void bindClicks(Class<?> c, final Object target, View root) {
        for (final Method method : c.getDeclaredMethods()) {
            ViewClick click = method.getAnnotation(ViewClick.class);
            View view = click == null ? null : root.findViewById(click.value());
            if (view == null) continue;
            method.setAccessible(true);
            view.setOnClickListener(v -> {
                try {
                    if (method.getParameterTypes().length == 0) method.invoke(target);
                    else method.invoke(target, v);
                } catch (InvocationTargetException e) {
                    throw unchecked(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    private static RuntimeException unchecked(Throwable t) {
        if (t instanceof Error) throw (Error) t;
        return t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
    }
}
