/*
 * Spaces the cells of a staggered grid: each cell gets horizontal gaps chosen by its column, and
 * every view, headers included, gets the same gap below it. setSpanCount must be called with a
 * non-zero value before layout, because the column test divides by it.
 */
package com.gg.box.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.android.lib.byte_ui.DensityUtils;
import com.gg.box.widget.recycler.header.HeaderLayout;

public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * The gap in dp, passed through DensityUtils.dpToPx on every offset call; left and right are
     * used as given, without conversion.
     */
    private float spacing;
    private int left;
    private int right;
    private int spanCount;

    public StaggeredSpacingDecoration(float spacing) {
        this.spacing = spacing;
    }

    public StaggeredSpacingDecoration setLeft(int left) {
        this.left = left;
        return this;
    }

    public StaggeredSpacingDecoration setRight(int right) {
        this.right = right;
        return this;
    }

    public StaggeredSpacingDecoration setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast runs before the header check, so every child, headers included, must carry
        // StaggeredGridLayoutManager layout params.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        int spacing = DensityUtils.dpToPx(this.spacing);
        if (view instanceof HeaderLayout) {
            outRect.left = spacing;
            outRect.right = spacing;
        } else {
            int span = layoutParams.getSpanIndex();
            // Outer columns take the configured left or right edge instead of the gap. With
            // spanCount 3, span 0 gets left, span 2 gets right, and span 1 gets the gap on both
            // sides; with spanCount 1, every cell takes this first branch.
            if (span % spanCount == 0) {
                //左边第一列
                outRect.left = left;
                outRect.right = spacing;
            } else if (span % spanCount == spanCount - 1) {
                //右边最后一列
                outRect.left = spacing;
                outRect.right = right;
            } else {
                outRect.left = spacing;
                outRect.right = spacing;
            }
        }

        //区域底部
        outRect.bottom = spacing;
    }
}
