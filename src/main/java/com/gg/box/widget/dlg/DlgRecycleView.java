package com.gg.box.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;

import com.app.android.lib.byte_ui.DensityUtils;
import com.app.android.lib.byte_ui.AppLogger;
import com.gg.box.widget.recycler.CustomRecyclerView;

/**
 * Height follows content until it reaches mMaxHeight (480dp). From then on the list is held at
 * exactly that height and scrolls.
 */
public class DlgRecycleView extends CustomRecyclerView {
    private int mMaxHeight = DensityUtils.dp2px(480.0F);

    public DlgRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppLogger.log("onMeasure==========================");
        // The first pass only learns the content height. The second pass applies the 480dp cap, or
        // repeats the caller's spec when the content is shorter.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int contentHeight = getMeasuredHeight();
        // Once the content reaches mMaxHeight, the height is fixed to it
        if (contentHeight >= mMaxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.EXACTLY);
        }
        AppLogger.logHeights(contentHeight, getMeasuredHeight());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppLogger.logHeights(contentHeight, getMeasuredHeight());
    }
}
