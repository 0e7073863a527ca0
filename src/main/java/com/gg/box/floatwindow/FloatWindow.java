/*
 * Base for windows added directly to the WindowManager above an app screen. The constructor runs
 * in a fixed order: the subclass's createView, linking the FWLayout back to this object for
 * dragging, bindView, and then init, which builds the LayoutParams through setupSize and
 * setupPosition. show loads the saved position, lets adjustPosition replace it, and adds or
 * updates the view. moveTo and updateLayout push later changes only while the view is attached,
 * and close removes the view and reports the last coordinates to the listener.
 */
package com.gg.box.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public abstract class FloatWindow {
    /**
     * context
     */
    protected Context mContext;

    /**
     * window manager
     */
    protected WindowManager windowManager;

    /**
     * Root view returned by createView; it must be an FWLayout because the constructor casts it.
     */
    protected FWLayout layout;
    protected Handler handler;
    /**
     * window参数
     */
    protected WindowManager.LayoutParams mLayoutParams;

    protected LayoutInflater mLayoutInflater;
    /**
     * Receives the window's last x and y when close runs; may be null.
     */
    protected OnPositionChangedListener listener;

    public interface OnPositionChangedListener {
        void onPositionChanged(int x, int y);
    }

    public abstract View createView();

    public abstract void bindView(View view);

    public FloatWindow(Context context, Handler handler, OnPositionChangedListener listener) {
        this.handler = handler;
        this.listener = listener;
        this.mContext = context;
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mLayoutInflater = LayoutInflater.from(mContext);
        // createView and bindView run before init, so mLayoutParams is still null inside them, and
        // subclass field initializers have not run yet.
        layout = (FWLayout) createView();
        layout.setFwBaseView(this);
        bindView(layout);
        init(context);
    }

    /**
     * 更新view
     */
    public void updateLayout() {
        // The update is skipped while the view is detached, because updateViewLayout requires a
        // view the window manager already holds.
        if (layout != null && layout.getParent() != null) {
            windowManager.updateViewLayout(layout, mLayoutParams);
        }
    }

    public void show() {

        // The saved position is applied first and adjustPosition may then replace it; the base
        // version keeps it.
        int position[] = FloatWindowPrefs.loadPosition(mContext);
        mLayoutParams.x = position[0];
        mLayoutParams.y = position[1];

        adjustPosition();

        attachView();
    }

    public void hide() {
        if (layout != null && layout.getParent() != null) windowManager.removeView(layout);
    }

    protected void adjustPosition() {
    }

    protected void attachView() {

        try {
            // A view with no parent is not yet in the window manager, so it is added; otherwise
            // only its params are refreshed, which lets show be called again safely while the
            // window is already visible.
            if (layout.getParent() == null) {
                windowManager.addView(layout, mLayoutParams);
            } else {
                windowManager.updateViewLayout(layout, mLayoutParams);
            }
        } catch (Exception e) {
            // Window manager failures are printed and swallowed, and the window then stays
            // unshown.
            e.printStackTrace();
        }
    }

    /**
     * Values set while the window is detached are overwritten when show reloads the saved
     * position.
     */
    public final void moveTo(int x, int y) {
        mLayoutParams.x = x;
        mLayoutParams.y = y;
        updateLayout();
    }

    public void close() {
        hide();
        onClose();
    }

    public void onClose() {
        // Reports the current params, i.e. the last moveTo or show position.
        if (null != listener)
            listener.onPositionChanged(mLayoutParams.x, mLayoutParams.y);
    }

    public void init(Context context) {
        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.flags =
                // 不拦截触摸
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        // 不获取焦点
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //定位
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLayoutParams.softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

        // The subclass hooks run after the fixed params are set, so they can override size and
        // position; with LEFT|TOP gravity, x and y are pixel offsets from the top-left corner.
        setupSize();
        setupPosition();
    }

    protected void setupSize() {
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected void setupPosition() {
        int position[] = FloatWindowPrefs.loadPosition(mContext);
        mLayoutParams.x = position[0];
        mLayoutParams.y = position[1];
    }

    public void onDestroy() {
        hide();
    }

    /**
     * 加载View
     *
     * @param context 上下文
     * @param id      布局id
     * @return 返回View
     */
    public static View inflateView(Context context, int id) {
        // Inflating with a null root means layout params declared on the layout's root tag are not
        // applied.
        LayoutInflater inflate = LayoutInflater.from(context);
        return inflate.inflate(id, null);
    }

    protected void hideView(View view) {
        if (view == null) return;
        view.setVisibility(View.GONE);
    }

    protected void showView(View view) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
    }

    public static void dismissSafely(FloatWindow manager) {
        // Accepts null so callers can dismiss a window that may never have been created.
        if (manager != null) manager.hide();
    }

    public <T> T inflate(int layoutResId) {
        // The cast is unchecked: a wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (T) mLayoutInflater.inflate(layoutResId, null);
    }
}
