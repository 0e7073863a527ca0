/*
 * Base for app dialogs. It builds the content view inside a fixed-width container, passes the
 * inflated view to subclass hooks, and wires cancel and confirm clicks to overridable chains. A
 * new dialog is not cancelable. onCreate inflates getLayoutId(), runs bindView (onInitView, then
 * onCreateContent) and then onViewReady. show and dismiss may be called from any thread: off the
 * main thread they are posted to the main looper. Every dismiss also takes the dialog out of
 * DialogManager's per-context lists.
 */
package com.app.android.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.app.android.lib.application.LibApplication;
import com.app.android.lib.byte_ui.ActivityUtils;
import com.app.android.lib.byte_ui.DensityUtils;
import com.app.android.lib.byte_ui.HandlerUtils;
import com.app.android.lib.byte_ui.InputMethodHelper;
import com.app.android.lib.dialog2.DialogManager;
import com.app.android.lib.ui.layout.DialogContainer;

public abstract class BaseDialog extends AlertDialog {
    protected View rootView;
    protected BaseDialog dialog;
    protected LayoutInflater mLayoutInflater;
    /**
     * Bound to the main looper, so the posted show, dismiss and keyboard runnables run on the UI
     * thread whichever thread posts them.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected Context mContext;
    /**
     * When true, onCreate wraps the layout in a DialogContainer getDlgWidth() pixels wide; when
     * false, in a plain LinearLayout. A subclass must change it before onCreate runs for it to
     * matter.
     */
    protected boolean useContainer;

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        useContainer = true;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Back presses and outside touches do not close the dialog unless cancelable(true) is
        // called later.
        setCancelable(false);
    }

    public BaseDialog(Context context) {
        this(context, AlertDialog.THEME_TRADITIONAL);
    }

    protected abstract int getLayoutId();

    /**
     * Runs the content hooks; builder dialogs override onInitView, the others onCreateContent.
     */
    protected void bindView(View rootView) {
        onInitView(rootView);
        onCreateContent(rootView);
    }

    protected void onInitView(View rootView) {
    }

    protected void onCreateContent(View rootView) {
    }

    public BaseDialog cancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }


    public BaseDialog dismissListener(DialogInterface.OnDismissListener listener) {
        this.setOnDismissListener(listener);
        return this;
    }

    public Context getDialogContext() {
        return ActivityUtils.getActivityContext(mContext);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = this;
        LinearLayout container = useContainer ? new DialogContainer(getContext(), getDlgWidth()) : new LinearLayout(getContext());
        // Inflating with a non-null root attaches the layout to the container and returns the
        // container itself, so rootView is the wrapper and findViewById searches the whole
        // inflated tree.
        rootView = mLayoutInflater.inflate(getLayoutId(), container);
        setContentView(container);
        LibApplication.sInstance.attachView(this, rootView);
        setContentView(rootView);
        // The hooks run only after the content view is set, so findViewById in them reaches the
        // inflated views.
        this.bindView(rootView);
        onViewReady();
    }

    protected int getDlgWidth() {
        // Example: if dp2px(30) gives 60 px on a screen 1080 px wide, the dialog is 1080 - 120 =
        // 960 px wide.
        int margin = DensityUtils.dp2px(30.0F);
        return mContext.getResources().getDisplayMetrics().widthPixels - margin * 2;
    }

    public static void dismissSafely(BaseDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public BaseDialog display() {
        this.show();
        return this;
    }

    protected void onViewReady() {

    }

    /**
     * Both this and getResources read the constructor's context rather than getContext(), the
     * dialog's themed context.
     */
    public String getString(int res) {
        return mContext.getResources().getString(res);
    }

    @Override
    public void dismiss() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.dismiss();
        } else {
            HandlerUtils.post(mHandler, new Runnable() {
                @Override
                public void run() {
                    BaseDialog.super.dismiss();
                }
            });
        }
        // This runs at once on every call, even when the real dismiss has only been posted and has
        // not happened yet.
        DialogManager.getInstance().remove(this);
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    @Override
    public void show() {
        // If ActivityUtils reports the context's activity finished, nothing is shown, whichever
        // thread calls.
        if (ActivityUtils.isActivityFinished(mContext)) return;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.show();
        } else {
            HandlerUtils.post(mHandler, new Runnable() {
                @Override
                public void run() {
                    BaseDialog.super.show();
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches rootView, not the window. Before onCreate has set rootView, this throws a
        // NullPointerException, so the bind methods belong in the view hooks.
        return rootView.findViewById(id);
    }

    /**
     * The id must exist under rootView; otherwise findViewById returns null and setOnClickListener
     * throws.
     */
    public void bindCancel(int id) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
    }

    public void bindCancelButton(int id) {
        bindCancel(id);
    }

    public void initCancelButton(int id) {
        bindCancel(id);
    }

    /**
     * A cancel click runs onCancelClick, then onCancelButtonClick, which dismisses; subclasses
     * override either and call super to keep the dismiss.
     */
    protected void onCancel() {
        onCancelClick();
    }

    protected void onCancelClick() {
        onCancelButtonClick();
    }

    protected void onCancelButtonClick() {
        dismiss();
    }


    public void bindConfirm(int id) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
    }

    public void bindSureButton(int id) {
        bindConfirm(id);
    }

    public void initSureButton(int id) {
        bindConfirm(id);
    }

    /**
     * Confirm clicks follow the same chain as cancel: onSureClick, then onSureButtonClick, which
     * dismisses unless an override skips super.
     */
    protected void onConfirm() {
        onSureClick();
    }

    protected void onSureClick() {
        onSureButtonClick();
    }

    protected void onSureButtonClick() {
        dismiss();
    }

    protected void showSoftInput(View v) {
        showInputDelayed(v);
    }

    /**
     * Forces the soft keyboard open for v 250 ms after the call, on the main-thread handler.
     */
    protected void showInputDelayed(final View v) {
        HandlerUtils.postDelayed(mHandler, new Runnable() {
            @Override
            public void run() {
                InputMethodHelper.INSTANCE.showSoftInputForced(v);
            }
        }, 250L);
    }
}
