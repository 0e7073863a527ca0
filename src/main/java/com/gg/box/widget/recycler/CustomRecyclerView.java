/*
 * RecyclerView that hides a header- and footer-wrapping adapter behind setAdapter and owns a
 * divider decoration. Header and footer views each live in one lazily inflated container, whose
 * orientation follows the layout manager at the time of the first add, so the layout manager
 * should be set before headers, footers or the adapter. Divider setters convert dp to pixels and
 * forward to the decoration. onDestroy detaches everything and nulls the wrapper, after which
 * methods that use the wrapper cannot be called.
 */
package com.gg.box.widget.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.android.lib.byte_ui.DensityUtils;
import com.gg.box.widget.recycler.header.FooterLayout;
import com.gg.box.widget.recycler.header.HeaderFooterAdapter;
import com.gg.box.widget.recycler.header.HeaderLayout;
import com.gg.gamebox.R;

public class CustomRecyclerView extends RecyclerView {

    private RecyclerView.Adapter mAdapter;
    private HeaderLayout headerLayout;
    private HeaderFooterAdapter headerAdapter;
    private FooterLayout footerLayout;
    /**
     * Created in init and added once; onDestroy removes it and sets it to null, which the divider
     * setters check.
     */
    protected DividerDecoration dividerDecoration;
    private int mDividerHeight;
    private int mDividerWidth;

    public CustomRecyclerView(Context context) {
        super(context);
        init();
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private LayoutInflater mInflater;

    /**
     * Runs from both constructors, before any setter, so the wrapper and decoration exist for all
     * later calls.
     */
    protected void init() {
        mInflater = LayoutInflater.from(getContext());
        headerAdapter = new HeaderFooterAdapter();
        dividerDecoration = new DividerDecoration();
        addItemDecoration(dividerDecoration);
    }

    @Override
    protected void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    public void setHorizontalDrawable(Drawable drawable) {
        if (dividerDecoration != null) {
            dividerDecoration.setHorizontalDrawable(drawable);
        }
    }

    public void setVerticalDrawable(Drawable drawable) {
        if (dividerDecoration != null) {
            dividerDecoration.setVerticalDrawable(drawable);
        }
    }

    public void setDividerHeight(float height) {
        // Stored in pixels: 1.5 dp at density 2 becomes (int) (3.0 + 0.5) = 3, and
        // getDividerHeight returns this pixel value.
        mDividerHeight = dpToPx(getContext(), height);
        setDividerHeightPx(mDividerHeight);
    }

    /**
     * Takes pixels directly and is also the final step of setDividerHeight.
     */
    public void setDividerHeightPx(int px) {
        mDividerHeight = px;
        if (dividerDecoration != null) {
            dividerDecoration.setDividerHeight(mDividerHeight);
        }
    }

    /**
     * Width is in dp and rounded to the nearest pixel.
     */
    public void setDividerWidth(float width) {
        mDividerWidth = dpToPx(getContext(), width);
        setDividerWidthPx(mDividerWidth);
    }

    public void setDividerWidthPx(int px) {
        mDividerWidth = px;
        if (dividerDecoration != null) {
            dividerDecoration.setDividerWidth(mDividerWidth);
        }
    }

    /**
     * Top and bottom are passed on as given, with no dp conversion.
     */
    public void setDividerOffset(int top, int bottom) {
        if (dividerDecoration != null) {
            dividerDecoration.setSidePadding(top, bottom);
        }
    }

    public void setDrawCenter(boolean drawCenter) {
        if (dividerDecoration != null) {
            dividerDecoration.setDrawCenter(drawCenter);
        }
    }

    public void setHasTopLine(boolean hasTopLine) {
        if (dividerDecoration != null) {
            dividerDecoration.setHasTopLine(hasTopLine);
        }
    }

    public void setShowLastItem(boolean showLastItem) {
        if (dividerDecoration != null) {
            dividerDecoration.setShowLastItem(showLastItem);
        }
    }

    public int getDividerHeight() {
        return mDividerHeight;
    }

    /**
     * Index -1 appends after any existing header views.
     */
    public void addHeaderView(View view) {
        addHeaderViewAt(view, -1);
    }

    /**
     * Tracks only the margin helpers, so a margin header is added at most once, whatever headers
     * come through addHeaderView.
     */
    private boolean headerAdded;

    public void addHeaderMargin() {
        if (!headerAdded) {
            headerAdded = true;
            addHeaderView(mInflater.inflate(R.layout.layout_margin_view, null));
            setHasTopLine(false);
        }
    }

    public void addFooterMargin() {
        // footerAdded is a field declared further down, and it guards only this helper.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(mInflater.inflate(R.layout.layout_margin_view, null));
        }
    }

    public void addHeaderMarginWithWidth(float marginWidth) {
        if (!headerAdded) {
            headerAdded = true;
            View marginView = mInflater.inflate(R.layout.layout_margin_view, null);
            // The spacer is marginWidth dp wide and 1 pixel high.
            marginView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(marginWidth), 1));
            addHeaderView(marginView);
            setHasTopLine(false);
        }
    }

    public void addHeaderViewAt(View view, int index) {
        if (headerLayout == null) {
            // Vertical is the fallback when no layout manager is set or it is neither linear nor
            // staggered; grids count as linear because GridLayoutManager extends
            // LinearLayoutManager.
            int orientation = RecyclerView.VERTICAL;
            if (getLayoutManager() instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) getLayoutManager()).getOrientation();
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                orientation = ((StaggeredGridLayoutManager) getLayoutManager()).getOrientation();
            }
            if (RecyclerView.VERTICAL == orientation) {
                // Inflating against this parent without attaching gives the container RecyclerView
                // layout params; the horizontal container is inflated with no parent.
                headerLayout
                        = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycle_header, this, false);
            } else {
                headerLayout = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycle_header_horizontal, null);
            }
            headerAdapter.setHeaderLayout(headerLayout);
            headerAdapter.setOrientation(orientation);
        }
        // The container is created once, so a later change of layout manager does not change its
        // orientation.
        headerLayout.addView(view, index);
        headerAdapter.notifyDataSetChanged();
    }

    public void addHeaderViewWithParams(View view, LinearLayout.LayoutParams params) {
        if (headerLayout == null) {
            // This path always uses the vertical container and passes no orientation to the
            // wrapper.
            headerLayout
                    = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycle_header, this, false);
            headerAdapter.setHeaderLayout(headerLayout);
        }
        headerLayout.addView(view, params);
        headerAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        addFooterViewAt(view, -1);
    }

    private boolean footerAdded;

    public void addFooterViewAt(View view, int index) {
        if (footerLayout == null) {
            int orientation = RecyclerView.VERTICAL;
            if (getLayoutManager() instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) getLayoutManager()).getOrientation();
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                orientation = ((StaggeredGridLayoutManager) getLayoutManager()).getOrientation();
            }
            if (RecyclerView.VERTICAL == orientation) {
                footerLayout = (FooterLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycle_footer, this, false);
            } else {
                footerLayout = (FooterLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycle_footer_horizontal, null);
            }
            headerAdapter.setFooterLayout(footerLayout);
            headerAdapter.setOrientation(orientation);
        }
        // The footer container follows the same rule as the header one: it is created once, in the
        // orientation found at the first add.
        footerLayout.addView(view, index);
        headerAdapter.notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headerLayout != null) {
            headerLayout.removeView(view);
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    public void removeFooterView(View view) {
        if (footerLayout != null) {
            footerLayout.removeView(view);
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        // The given adapter is kept only as the wrapped one; RecyclerView itself gets
        // headerAdapter, so the positions the layout manager sees include headers and footers.
        this.mAdapter = adapter;
        headerAdapter.setWrappedAdapter(mAdapter);
        super.setAdapter(headerAdapter);

        // The span lookup is installed only if a GridLayoutManager is already set. With span count
        // 3, a header or footer takes the whole row of 3 and each item takes 1.
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (headerAdapter.isHeaderPosition(position) || headerAdapter.isFooterPosition(position))
                            ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void setLayoutDirection(int layoutDirection) {
        super.setLayoutDirection(layoutDirection);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Exceptions thrown while laying out children are printed and dropped, leaving the layout
        // as far as it got.
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getHeaderCount() {
        return headerAdapter.getHeaderCount();
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values: 0.75
        // dp at density 2 gives (int) 2.0 = 2.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean result = false;
        // A touch that throws is printed and reported as not handled, so false is returned.
        try {
            result = super.onTouchEvent(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    public void onDestroy() {
        // Calling super.setAdapter bypasses the override, so nothing is wrapped again and the grid
        // lookup is left alone.
        super.setAdapter(null);
        if (headerLayout != null) {
            headerLayout.removeAllViews();
            headerLayout = null;
        }
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            footerLayout = null;
        }
        clearOnScrollListeners();
        mAdapter = null;
        removeItemDecoration(dividerDecoration);
        dividerDecoration = null;
        // After this, setAdapter, addHeaderViewAt, getHeaderCount and notifyDataSetChanged
        // dereference the null wrapper, so the view must not be reused.
        headerAdapter = null;
    }

    public interface Invalidatable {
        void invalidate();
    }

    public void notifyDataSetChanged() {
        // Notifies the wrapper, which is the adapter RecyclerView actually observes, rather than
        // the adapter passed to setAdapter.
        headerAdapter.notifyDataSetChanged();
    }
}
