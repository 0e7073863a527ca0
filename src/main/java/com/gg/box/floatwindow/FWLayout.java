/*
 * Turns drags on a floating window's root layout into window moves. onInterceptTouchEvent takes
 * the gesture from child views once the finger travels more than about 5 dp from the down point.
 * After that, onTouchEvent converts raw screen coordinates into window offsets and calls moveTo on
 * the FloatWindow given to setFwBaseView. Lifting the finger saves the final offsets through
 * FloatWindowPrefs, and setCanMove(false) passes both touch methods straight to the default
 * LinearLayout handling.
 */
package com.gg.box.floatwindow;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class FWLayout extends LinearLayout {


    public FWLayout(Context context) {
        super(context);
    }

    public FWLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Top of the visible display frame, read at each down event; it is subtracted from raw Y so
     * the offset is measured from that frame instead of from the screen top.
     */
    private int windowTop;

    /**
     * Becomes true once movement passes the slop; while it is true, intercept returns true for
     * moves, so children stop receiving them.
     */
    private boolean mIsBeingDragged = false;
    //上次滑动的位置
    private float mLastMotionX, mLastMotionY;
    /**
     * Drag threshold in pixels: 5 dp, e.g. 15 px at density 3.0. The last-motion fields hold the
     * down point in view-local coordinates and are not updated on moves.
     */
    private int mTouchSlop = (int) (getResources().getDisplayMetrics().density * 5);

    private FloatWindow baseView;
    private boolean canMove = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canMove) return super.onInterceptTouchEvent(ev);
        final int action = ev.getAction();
        // Once a drag is under way, further moves go straight to onTouchEvent without checking the
        // slop again.
        if ((action == MotionEvent.ACTION_MOVE) && (mIsBeingDragged)) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Remember location of down touch
                final float x = ev.getX();
                final float y = ev.getY();
                mLastMotionX = x;
                mLastMotionY = y;

                // Read again at every down, so each gesture uses the frame that is current when it
                // starts.
                Rect rect = new Rect();
                getWindowVisibleDisplayFrame(rect);
                windowTop = rect.top;
                mIsBeingDragged = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final int xDiff = (int) Math.abs(ev.getX() - mLastMotionX);
                final int yDiff = (int) Math.abs(ev.getY() - mLastMotionY);
                // Either axis past the slop starts a drag; with a 15 px slop, a 16 px horizontal
                // move triggers it even with no vertical motion.
                if (yDiff > mTouchSlop || xDiff > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                break;
        }
        // Returning true sends the rest of the gesture to this layout's onTouchEvent instead of
        // the child.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canMove) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Remember location of down touch
                final float x = ev.getX();
                final float y = ev.getY();
                mLastMotionX = x;
                mLastMotionY = y;

                Rect rect = new Rect();
                getWindowVisibleDisplayFrame(rect);
                windowTop = rect.top;
                // A down that reaches this method was not taken by a child, so dragging starts at
                // once without a slop check.
                mIsBeingDragged = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mIsBeingDragged) {
                    // Subtracting the local down point keeps the touched spot under the finger:
                    // raw X 300 with a down at local X 40 puts the window at x 260; raw Y 500,
                    // local Y 20 and windowTop 60 give y 420.
                    final int moveX = (int) (ev.getRawX() - mLastMotionX);
                    final int moveY = (int) (ev.getRawY() - mLastMotionY - windowTop);
                    this.baseView.moveTo(moveX, moveY);
                    if (this.baseView != null) {
                        this.baseView.moveTo(moveX, moveY);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    final int moveX = (int) (ev.getRawX() - mLastMotionX);
                    final int moveY = (int) (ev.getRawY() - mLastMotionY - windowTop);
                    this.baseView.moveTo(moveX, moveY);
                    if (this.baseView != null) {
                        this.baseView.moveTo(moveX, moveY);
                    }
                    // Only the release position is saved; intermediate moves change only the
                    // window's layout params.
                    FloatWindowPrefs.savePosition(getContext(), moveX, moveY);

                }
                break;
        }
        // Every event is consumed here, even when no drag is in progress.
        return true;
    }

    /**
     * FloatWindow's constructor calls this right after createView, so drags always have a window
     * to move.
     */
    public void setFwBaseView(FloatWindow baseView) {
        this.baseView = baseView;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }
}
