/*
 * A SwipeRefreshLayout that, after setNeedStop(true), declines to intercept moves that stay close
 * to the down point vertically, leaving short drags to the child views. The base intercept runs
 * first on every event, and only its result is replaced.
 */
package com.gg.box.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downY;
    private int touchSlop;
    private boolean needStop;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNeedStop(boolean value) {
        needStop = value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Calling the base first keeps its gesture tracking up to date even when this method
        // returns something else.
        boolean intercepted = super.onInterceptTouchEvent(ev);
        if (needStop) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveY = ev.getY();
                    // The extra 100 is in raw pixels and not scaled. Example: with a slop of 16,
                    // moves under 116 pixels return false, and larger moves return the base
                    // result.
                    if (Math.abs(moveY - downY) < touchSlop + 100) {
                        return false;
                    }
                    break;
            }
        }
        return intercepted;
    }
}
