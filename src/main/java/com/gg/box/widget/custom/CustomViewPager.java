/*
 * A ViewPager that adds an optional fixed aspect ratio and an auto-advance loop. mRunnable,
 * onResume, onPause and onDetachedFromWindow share autoScrolling and mHandler. onResume clears the
 * handler and starts a new chain, while onPause and detach clear it. mHandler stays null until
 * setHandler. Page changes and touch handling are wrapped so exceptions are dropped; the touch
 * hooks then return false.
 */
package com.gg.box.widget.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.app.android.lib.byte_ui.ActivityUtils;
import com.app.android.lib.byte_ui.HandlerUtils;
import com.gg.box.listener.common.ContextCallback;
import com.gg.gamebox.R;

/**
 * A ViewPager that can auto-advance as a carousel on a Handler supplied through setHandler.
 * Touches pause the carousel through onPause and restart it through onResume.
 */
public class CustomViewPager extends ViewPager implements ContextCallback {
    /**
     * This is public, static and mutable, so changing it affects every instance.
     */
    public static long AUTO_SCROLL_DELAY_MS = 3 * 1000l;
    /**
     * At -1 the ratio is off. No setter is shown, so subclasses assign these fields.
     */
    protected int aspectHeight = -1;
    protected int aspectWidth = -1;
    private Handler mHandler;
    private boolean autoScrolling = false;
    protected boolean carousel = false;//是否开启轮播

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // getChildCount counts the page views attached to the pager. With one or none,
            // autoScrolling switches off and the runnable still reposts, but nothing advances
            // until onResume sets it again.
            if (autoScrolling && getChildCount() > 1) {
                // ViewPager clamps an index past the end, so on the last page this leaves the
                // current page in place.
                setCurrentItem(getCurrentItem() + 1);
            } else {
                autoScrolling = false;
            }
            // The runnable always reposts. Only clearing the handler in onPause stops the chain.
            HandlerUtils.postDelayed(mHandler, this, AUTO_SCROLL_DELAY_MS);
        }
    };

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting this id after super replaces any id given in XML. The one-argument constructor
        // leaves the id unset.
        setId(R.id.layout_viewpager);
    }

    public void setCarousel(boolean value) {
        carousel = value;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (carousel) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The activity is looked up but ignored: onPause and onResume do not use
                        // their argument.
                        onPause(ActivityUtils.getActivity(getContext()));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        onResume(ActivityUtils.getActivity(getContext()));
                        break;
                }
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (carousel) {
                // In carousel mode the parent is asked not to intercept, so it cannot take over
                // the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onPause(ActivityUtils.getActivity(getContext()));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        onResume(ActivityUtils.getActivity(getContext()));
                        break;
                }
            }
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onResume(Context activity) {
        // Clearing first means the double calls from both touch hooks during one gesture replace
        // the pending step instead of adding a second chain.
        onPause(activity);
        autoScrolling = true;
        HandlerUtils.postDelayed(mHandler, mRunnable, AUTO_SCROLL_DELAY_MS);
    }

    @Override
    public void onPause(Context context) {
        HandlerUtils.removeCallbacksAndMessages(mHandler);
        autoScrolling = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The handler is cleared on every detach, also when the activity is finishing or
        // destroyed, so the self-reposting carousel step does not outlive it.
        HandlerUtils.removeCallbacksAndMessages(mHandler);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (aspectWidth > 0 && aspectHeight > 0) {
            if (widthMode == MeasureSpec.EXACTLY) {
                // The product comes before the division, in integers. Example: width 1000 with
                // aspectWidth 1 and aspectHeight 2 gives height 500, and the other branch maps
                // height 500 back to width 1000.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * aspectWidth / aspectHeight,
                        MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(height * aspectHeight / aspectWidth,
                        MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setCurrentItem(int item) {
        // An exception from ViewPager or its adapter is dropped, and the current item stays as it
        // was.
        try {
            super.setCurrentItem(item);
        } catch (Exception e) {
        }
    }


    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        try {
            super.setCurrentItem(item, smoothScroll);
        } catch (Exception e) {
        }
    }
}
