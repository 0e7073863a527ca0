/*
 * Provides a single shared helper that hides, toggles or shows the soft keyboard through the
 * system InputMethodManager, which it fetches once from the application object. Each method
 * catches its own failure and prints the stack trace, so callers never get an exception back.
 * clearServedViews uses reflection to set three of the manager's declared view fields to null.
 */
package com.app.android.lib.byte_ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.android.lib.application.LibApplication;

import java.lang.reflect.Field;

public class InputMethodHelper{
    /**
     * Built at class load, so the constructor runs once, and every caller shares the one manager
     * reference.
     */
    public static final InputMethodHelper INSTANCE = new InputMethodHelper();
    private InputMethodManager inputMethodManager = null;

    private InputMethodHelper() {
        // LibApplication.sInstance must already be set when this class is first loaded, because
        // INSTANCE is built in the static initializer.
        inputMethodManager = (InputMethodManager) LibApplication.sInstance
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 键盘自行收起
     */
    public void hideSoftInputFromActivity(Activity activity) {
        try {
            // The decor view's window token identifies the activity's window, and flag 0 adds no
            // extra condition on hiding.
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideSoftInputFromView(View view){
        try {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示/隐藏键盘,即键盘即使是收起状态，也会被展开出来。
     */
    public void toggleSoftInput(Activity activity) {
        try {
            // Shows the keyboard with no flags if it is hidden, and hides it with HIDE_NOT_ALWAYS
            // if it is shown, so a keyboard shown with SHOW_FORCED stays up.
            inputMethodManager.toggleSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将View强制显示输入键盘
     */
    public void showSoftInputForced(View view) {
        try {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将View显示输入键盘
     */
    public void showSoftInput(View view) {
        try {
            // SHOW_IMPLICIT marks the request as not coming from an explicit user action.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除焦点处view未清除
     */
    public void clearServedViews() {
        try {
            // All three lookups run before any field is written, so if one field is not declared
            // on this platform, none of them is cleared.
            Field curRootViewField = inputMethodManager.getClass().getDeclaredField("mCurRootView");
            Field servedViewField = inputMethodManager.getClass().getDeclaredField("mServedView");
            Field nextServedViewField = inputMethodManager.getClass().getDeclaredField("mNextServedView");
            // setAccessible lets reflection read and write the field past Java access checks.
            if (!curRootViewField.isAccessible()) {
                curRootViewField.setAccessible(true);
            }
            if (curRootViewField.get(inputMethodManager) != null) {
                curRootViewField.set(inputMethodManager, null);
            }
            if (!servedViewField.isAccessible()) {
                servedViewField.setAccessible(true);
            }
            if (servedViewField.get(inputMethodManager) != null) {
                servedViewField.set(inputMethodManager, null);
            }
            if (!nextServedViewField.isAccessible()) {
                nextServedViewField.setAccessible(true);
            }
            if (nextServedViewField.get(inputMethodManager) != null) {
                nextServedViewField.set(inputMethodManager, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
