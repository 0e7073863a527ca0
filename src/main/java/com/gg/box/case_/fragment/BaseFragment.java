/*
 * Base fragment that owns a presenter, forwards lifecycle events to it, and loads data lazily. The
 * constructor picks the presenter in this order: createPresenter, then a generic type argument of
 * the subclass that is a TitleBarPresenter, then createDefaultPresenter. onAttach and onCreate
 * give the presenter this view, the shared Handler, the activity and the arguments Bundle.
 * onCreateView inflates and binds the layout once and reuses it on later calls. onLoadData runs
 * only when the content view exists and markVisible or forceVisible has set hasBecomeVisible;
 * onActivityCreated checks the same condition once more.
 */
package com.gg.box.case_.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.android.lib.byte_ui.HandlerUtils;
import com.app.android.lib.byte_ui.InputMethodHelper;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.api.core.GenericType;
import com.gg.box.callback.base.BaseCallback;
import com.gg.gamebox.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

import ken.android.processor.ViewBinderProcessor;

public abstract class BaseFragment<Presenter extends TitleBarPresenter> extends Fragment implements BaseCallback {

    protected LayoutInflater mInflater;
    protected View mContentView = null;
    protected Presenter presenter = null;
    /**
     * Set by markVisible or forceVisible and never reset here. Together with mContentView it gates
     * onLazyLoad.
     */
    protected boolean hasBecomeVisible = false;
    protected Activity activity = null;
    /**
     * Built at construction with the constructing thread's Looper. It is shared with the
     * presenter, and onDestroy clears its pending callbacks.
     */
    protected Handler mHandler = new Handler();

    public BaseFragment() {
        // Gives each instance an arguments Bundle, so onCreate and onNewIntent have one to pass to
        // the presenter and merge into.
        if (this.getArguments() == null) {
            this.setArguments(new Bundle());
        }
        if (presenter == null)
            presenter = createPresenter();
        // Each type argument that the callback receives and that is a TitleBarPresenter overwrites
        // presenter in buildParam. Failures are only printed, which leaves presenter null for the
        // last fallback.
        if (presenter == null)
            GenericType.collectTypeArguments(getClass(), type -> {
                try {
                    buildParam(type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        if (presenter == null)
            presenter = (Presenter) createDefaultPresenter();
    }

    protected TitleBarPresenter createDefaultPresenter(){
        return new TitleBarPresenter<>();
    }

    protected Presenter createPresenter() {
        return null;
    }


    @SuppressWarnings("unchecked")
    protected void buildParam(Type type) throws IllegalAccessException, java.lang.InstantiationException {
        // A type argument that is not a Class (a parameterized or variable type) makes this cast
        // throw; the constructor catches that. newInstance needs an accessible no-arg constructor.
        if (TitleBarPresenter.class.isAssignableFrom((Class<?>) type))
            presenter = (Presenter) ((Class<?>) type).newInstance();
    }

    /**
     * 当绑定在activity上时调用
     *
     * @param activity activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Relies on the constructor having left a non-null presenter.
        presenter.attachView(this);
        presenter.setHandler(mHandler);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachActivity(getActivity());
        presenter.setBundle(getArguments());
    }

    /**
     * Same-named keys from the intent's extras overwrite the existing arguments, and the merged
     * bundle is handed to the presenter again. Any exception is printed and swallowed.
     */
    public void onNewIntent(Intent intent) {
        try {
            if (intent != null && intent.getExtras() != null && getArguments() != null) {
                getArguments().putAll(intent.getExtras());
                if (presenter != null) {
                    presenter.setBundle(getArguments());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View rootView;
        // On a later onCreateView call the cached view is first detached from its old parent,
        // because a view that still has a parent cannot be added to a new one.
        if (mContentView != null) {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null)
                parent.removeView(mContentView);
            rootView =  mContentView;
        }else {
            // setupViews may replace mContentView with a wrapper, and the returned root is read
            // after it, so that wrapper is what gets returned.
            mContentView = inflater.inflate(getLayoutId(), null);
            ViewBinderProcessor.getInstance().bind(this, mContentView);
            setupViews(inflater, mContentView);
            rootView = mContentView;
        }
        return rootView;
    }

    protected void setupViews(LayoutInflater mInflater, View contentView) {
    }

    protected int getLayoutId() {
        return R.layout.layout_frame;
    }

    /**
     * 当Activity中的onCreate方法执行后调用
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onInit runs before the first lazy-load attempt. Data loads here only if markVisible or
        // forceVisible was called earlier.
        onInit();
        onLazyLoad();
    }

    protected void onInit() {
        presenter.onInit();
    }

    protected void onLazyLoad() {
        if (mContentView != null && hasBecomeVisible) {
            onLoadData();
        }
    }

    /**
     * Loads at most once through this path, because later calls find the flag already set.
     */
    public void markVisible() {
        if (!hasBecomeVisible) {
            hasBecomeVisible = true;
            onLazyLoad();
        }
    }

    /**
     * Unlike markVisible, this calls onLazyLoad every time, so repeated calls reload data while
     * the view exists.
     */
    public void forceVisible() {
        if (!hasBecomeVisible) {
            hasBecomeVisible = true;
        }
        onLazyLoad();
    }

    /**
     * 当切换到本页面时，首先执行的方法
     */
    protected void onLoadData() {
        showLoadingIndicator();
        presenter.onLoadData();
    }

    protected abstract String getName();

    protected <TView extends View> TView findViewById(int viewId) {
        // Throws NullPointerException before onCreateView has set mContentView.
        return mContentView.findViewById(viewId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending posts so that queued work does not run after destruction.
        HandlerUtils.removeCallbacksAndMessages(mHandler);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onPresenterVisible() {

    }

    /**
     * Tries commit, then commitAllowingStateLoss, then commitNowAllowingStateLoss, and stops at
     * the first call that does not throw. commit throws IllegalStateException after state has been
     * saved, which moves to the next step.
     */
    public static void commitSafely(FragmentTransaction fragmentTransaction) {
        try {
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
            commitAllowingStateLossSafely(fragmentTransaction);
        }
    }

    public static void commitAllowingStateLossSafely(FragmentTransaction fragmentTransaction) {
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            commitNowSafely(fragmentTransaction);
        }
    }

    public static void commitNowSafely(FragmentTransaction fragmentTransaction) {
        try {
            fragmentTransaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the hide synchronously through commitNowSafely, unless that commit throws.
     */
    public void hideFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.hide(fragment);
        commitNowSafely(fragmentTransaction);
    }


    @Override
    public void onResume() {
        super.onResume();
        // getName keys the page start in onResume and the page end in onPause, so it must return
        // the same value both times.
        MobclickAgent.onPageStart(getName());
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open soft keyboard on the activity saved in onAttach.
        InputMethodHelper.INSTANCE.hideSoftInputFromActivity(activity);
        MobclickAgent.onPageEnd(getName());
        presenter.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
