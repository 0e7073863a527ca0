/*
 * Gives a view a touch listener that detects taps on it. The callback maps the release point to a
 * tab index and receives the click. Taps are ignored until setTouchEnabled(true) is called and a
 * callback is set, and nothing reacts at all before attach() installs the listener.
 */
package com.gg.box.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns a tap on a view that draws several tabs into a click on the tab under the finger.
 */
public class TabTouchHelper {

    public interface TouchCallback {
        int getTouchedIndex(float x, float y);

        void onTabClick(int index);
    }

    public static class TouchHelper implements View.OnTouchListener {
        private final View view;
        private final int touchSlop;
        private TouchCallback callback;
        /**
         * Starts false, so a new helper ignores every touch until it is enabled.
         */
        private boolean touchEnabled;
        private float downX;
        private float downY;

        public TouchHelper(View view) {
            this.view = view;
            // The platform slop in pixels for this view's context, used as the click tolerance.
            touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        }

        public TouchHelper setCallback(TouchCallback callback) {
            this.callback = callback;
            return this;
        }

        public TouchHelper setTouchEnabled(boolean touchEnabled) {
            this.touchEnabled = touchEnabled;
            return this;
        }

        public void attach() {
            view.setOnTouchListener(this);
        }

        /**
         * A release within touch slop of the press is a click; a longer move is not.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false here lets the view handle the touch as usual.
            if (!touchEnabled || callback == null) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                // The index from the callback is passed on unchecked, so a point between tabs
                // yields whatever the callback returns.
                callback.onTabClick(callback.getTouchedIndex(event.getX(), event.getY()));
            }
            // Consuming ACTION_DOWN is needed for the view to deliver the later ACTION_UP here;
            // moves and cancels are consumed with no action.
            return true;
        }
    }
}
