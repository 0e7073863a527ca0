/*
 * Dialog title text that can carry a gray close icon on its right, report taps on it through
 * OnCloseListener, and paint a 1dp bottom divider when showDivider is set. addCloseIcon installs
 * the icon, the setCompoundDrawables override records it for onTouchEvent to hit-test, and
 * onLayout sizes the rectangle that onDraw paints.
 */
package com.gg.box.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.app.android.lib.byte_ui.DensityUtils;
import com.qq.e.R;

public class DlgTitleView extends TextView {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mRect = new Rect();

    private Drawable closeIcon;
    private OnCloseListener closeListener;
    private boolean pressed;

    private boolean showDivider = false;

    public DlgTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(context.getResources().getColor(R.color.color_line));
        // Clickable so that TextView consumes ACTION_DOWN; otherwise the MOVE and UP events that
        // fire onClose would not arrive.
        setClickable(true);
    }

    public void addCloseIcon(){
        // mutate() keeps the gray filter from tinting other users of this drawable resource.
        Drawable closeIcon = getResources().getDrawable(com.gg.gamebox.R.drawable.icon_del_x).mutate();
        closeIcon.setColorFilter(getResources().getColor(R.color.color_text_gray), PorterDuff.Mode.SRC_ATOP);
        setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // The intrinsic-bounds setter also lands here, so whatever is set on the right, null
        // included, becomes the close icon.
        closeIcon = right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!showDivider){
            return;
        }
        canvas.drawRect(mRect, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closeIcon != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int action = event.getAction();

            Rect rect = closeIcon.getBounds();
            int rectWidth = rect.width();

            // Horizontal hit test against the right-hand close icon
            int iconLeft = getWidth() - rect.left - getPaddingRight() - rectWidth;
            // Only x is checked. With rect.left 0, width 1080, right padding 40 and a 60px icon,
            // iconLeft is 980 and hits span 980 to 1040.
            boolean overIcon = (iconLeft <= x && x <= (iconLeft + rectWidth));

            if (MotionEvent.ACTION_DOWN == action) {
                pressed = overIcon;
            } else if (MotionEvent.ACTION_MOVE == action) {
                // Sliding off the icon clears the press, so releasing back over it does not fire.
                if (pressed && overIcon) {
                } else {
                    pressed = false;
                }
            } else if (MotionEvent.ACTION_UP == action) {
                if (pressed) {
                    if (closeListener != null) {
                        closeListener.onClose();
                    }
                }
                pressed = false;
            } else if (MotionEvent.ACTION_CANCEL == action) {
                pressed = false;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This is the bottom strip, and left stays 0; height 144 with 1dp = 3px gives rows 141 to
        // 144.
        mRect.top = getHeight() - DensityUtils.dp2px(1.0F);
        mRect.right = getWidth();
        mRect.bottom = getHeight();
    }

    public void setOnDlgTitleViewClickListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
