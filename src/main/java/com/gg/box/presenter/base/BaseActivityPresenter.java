/*
 * Holds the activity, view callback, arguments bundle and handler that every presenter in this
 * hierarchy shares, and gives empty lifecycle hooks for subclasses to override. A host is expected
 * to call attachActivity, attachView, setHandler and setBundle before driving the lifecycle
 * methods. getResources, finish and getString read activity, while post, postDelayed and onDestroy
 * use mHandler. Static helpers check ResponseBean and ArrayDataBean bodies for null and emptiness
 * at each nesting level.
 */
package com.gg.box.presenter.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import com.app.android.lib.byte_ui.HandlerUtils;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.callback.base.BaseCallback;

import java.io.Serializable;
import java.util.List;

/**
 * MVP泛型的 P层 基础类，所有 现MVP泛型 Presenter 的基类
 *      提供了对 ResponseBean 做一些通用解析
 */
public class BaseActivityPresenter<IModelImp extends BaseCallback> {
    protected Activity activity = null;
    protected IModelImp view = null;
    protected Bundle mBundle = null;
    protected Handler mHandler = null;

    protected String title = "";

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Expects a non-null bundle. Setting the class loader lets app-defined Parcelable or
     * Serializable extras be unmarshalled when they are read. The title falls back to an empty
     * string when "f_title" is absent.
     */
    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
        mBundle.setClassLoader(getClass().getClassLoader());
        title = mBundle.getString("f_title", "");
    }

    public void attachView(IModelImp view) {
        this.view = view;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    protected Resources getResources() {
        return activity.getResources();
    }

    protected void finish() {
        activity.finish();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onInit() {
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onPause() {
    }

    /**
     * Drops any runnables still queued through post or postDelayed, so none of them run after the
     * screen is gone.
     */
    public void onDestroy() {
        HandlerUtils.removeCallbacksAndMessages(mHandler);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public String getString(int resId) {
        return activity.getResources().getString(resId);
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only when the response, its data and its list are all non-null and the list has at
     * least one element; a page with an empty list counts as no data.
     */
    public static <T> boolean hasPageData(ResponseBean<ArrayDataBean<T>> data) {
        return data != null && data.data != null
                && data.data.list != null && !data.data.list.isEmpty();
    }

    public static <T> boolean hasArrayData(ArrayDataBean<T> data) {
        return data != null && data.list != null && !data.list.isEmpty();
    }

    public static <T> boolean hasList(ResponseBean<List<T>> data) {
        return data != null && data.data != null && !data.data.isEmpty();
    }

    public static <T> boolean isNotEmpty(List<T> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean hasData(ResponseBean<?> data) {
        return data != null && data.data != null;
    }

    public static boolean hasSerializableData(ResponseBean<? extends Serializable> data) {
        return data != null && data.data != null;
    }

    public void post(Runnable runnable) {
        HandlerUtils.post(mHandler, runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        HandlerUtils.postDelayed(mHandler, runnable, delayMillis);
    }

}
