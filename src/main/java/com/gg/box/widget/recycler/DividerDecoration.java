/*
 * Draws divider drawables around RecyclerView items and reserves matching space for them, using
 * grid logic or linear logic depending on the layout manager. getItemOffsets sets each item's gap,
 * and onDraw paints the horizontal and vertical drawables into those gaps, so sizes and drawables
 * should be set through the setters before layout and drawing. The linear path walks a range of
 * child indices from getDividerRange, which trims the header and footer children of a
 * HeaderFooterAdapter. The grid path instead uses the first child of each row, and the children of
 * the first row, as anchors for lines that run the full width and full height.
 */
package com.gg.box.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.widget.recycler.header.FooterLayout;
import com.gg.box.widget.recycler.header.HeaderFooterAdapter;
import com.gg.box.widget.recycler.header.HeaderLayout;

/**
 * 自定义分隔线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels of horizontal lines, and the vertical gap reserved for them; zero skips
     * horizontal lines in linear lists.
     */
    private int mDividerHeight;
    /**
     * Thickness in pixels of vertical lines, and the horizontal gap reserved for them; zero skips
     * vertical lines in linear lists.
     */
    private int mDividerWidth;
    private Drawable horizontalDrawable;
    private Drawable verticalDrawable;

    private boolean showLastItem = false;
    /**
     * When true, grid lines only go between cells: outer grid edges lose their offsets and lines,
     * and the parent's padding strips are not painted.
     */
    private boolean drawCenter;
    /**
     * When false in a linear list, a header at position 0 gets no offset, and the first child is
     * skipped when drawing.
     */
    private boolean hasTopLine = true;
    private boolean hasBottomLine = true;
    private int paddingStart;
    private int paddingEnd;

    public void setDividerHeight(int mDividerHeight) {
        this.mDividerHeight = mDividerHeight;
    }

    public void setDividerWidth(int mDividerWidth) {
        this.mDividerWidth = mDividerWidth;
    }

    public void setDrawCenter(boolean drawCenter) {
        this.drawCenter = drawCenter;
    }

    public void setHasTopLine(boolean hasTopLine) {
        this.hasTopLine = hasTopLine;
    }

    public void setHasBottomLine(boolean hasBottomLine) {
        this.hasBottomLine = hasBottomLine;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // fall into the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            drawGridDividers(c, parent, ((GridLayoutManager) layoutManager).getSpanCount());
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A vertical list gets horizontal lines between rows.
            if (LinearLayoutManager.VERTICAL == ((LinearLayoutManager) layoutManager).getOrientation()) {
                drawHorizontalDivider(c, parent, horizontalDrawable);
            } else {
                drawVerticalDivider(c, parent, verticalDrawable);
            }
        }
    }


    public void setHorizontalDrawable(Drawable horizontalDrawable) {
        this.horizontalDrawable = horizontalDrawable;
    }

    public void setVerticalDrawable(Drawable verticalDrawable) {
        this.verticalDrawable = verticalDrawable;
    }

    /**
     * Insets only the horizontal lines of vertical linear lists; grid lines and vertical lines
     * ignore these values.
     */
    public void setSidePadding(int start, int end) {
        paddingStart = start;
        paddingEnd = end;
    }

    private void drawHorizontalDivider(Canvas canvas, RecyclerView parent, Drawable divider) {
        // Without a drawable, any gap that getItemOffsets reserved simply stays empty.
        if (divider == null || mDividerHeight == 0) {
            return;
        }
        // Lines span the parent's content width, narrowed further by setSidePadding; with
        // paddingLeft 16 and paddingStart 8, the line starts at x 24.
        int dividerLeft = parent.getPaddingLeft() + paddingStart;
        int dividerRight = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
        int[] range = getDividerRange(parent);
        for (int i = range[0]; i < range[1]; i++) {
            final View child = parent.getChildAt(i);
            // Reaching the child that holds the adapter's last position ends drawing, so no line
            // appears after the last item, which matches the zero offset getItemOffsets gives that
            // item.
            if (parent.getLayoutManager().getPosition(child) == parent.getLayoutManager().getItemCount() - 1) {
                return;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line fills the mDividerHeight bottom offset reserved by getItemOffsets, starting
            // just below the child's margin.
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + mDividerHeight;
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(canvas);
        }
    }


    private void drawVerticalDivider(Canvas canvas, RecyclerView parent, Drawable divider) {
        if (divider == null || mDividerWidth == 0) {
            return;
        }
        // Vertical lines run the full content height between top and bottom padding; side padding
        // is not applied here.
        int dividerTop = parent.getPaddingTop();
        int dividerBottom = parent.getHeight() - parent.getPaddingBottom();
        int[] range = getDividerRange(parent);

        for (int i = range[0]; i < range[1]; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getLayoutManager().getPosition(child) == parent.getLayoutManager().getItemCount() - 1) {
                return;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line fills the right-side offset reserved by getItemOffsets for horizontal
            // lists.
            int dividerLeft = child.getRight() + params.rightMargin;
            int dividerRight = dividerLeft + mDividerWidth;
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(canvas);
        }
    }

    /**
     * Returns the [start, end) child indices that get a line after them; for adapters other than
     * HeaderFooterAdapter this is every child. Example: 10 children, one header, one footer,
     * hasTopLine false, first and last items visible gives startPosition 1 and endOffset 2, so the
     * range is [1, 8).
     */
    private int[] getDividerRange(RecyclerView parent) {
        int[] range = new int[2];
        int startPosition = 0;
        int endOffset = 0;
        int count = parent.getChildCount();
        int itemCount = parent.getLayoutManager().getItemCount();
        int firstPosition = -1, lastPosition = -1;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // The visible positions decide whether header or footer children are on screen and
            // need trimming.
            firstPosition = layoutManager.findFirstVisibleItemPosition();
            lastPosition = layoutManager.findLastVisibleItemPosition();
        }
        if (parent.getAdapter() instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
            int header = adapter.getHeaderCount();
            int footer = adapter.getFooterCount();
            if (!hasTopLine && firstPosition == 0) {
                startPosition++;
                endOffset += header;
            }
            // Footer children are trimmed only while the last adapter position is visible.
            if (lastPosition == itemCount - 1) {
                endOffset += footer;
            }
        }
        range[0] = startPosition;
        range[1] = count - endOffset;
        return range;
    }


    public void setShowLastItem(boolean showLastItem) {
        this.showLastItem = showLastItem;
    }

    /**
     * Draw dividers.
     *
     * @param canvas   Canvas to draw dividers
     * @param parent   RecyclerView
     * @param spanCount column number
     */
    private void drawGridDividers(Canvas canvas, RecyclerView parent, int spanCount) {
        int startPosition = 0;
        int endOffset = 0;
        int firstPosition = -1;

        // onDraw only calls this for a GridLayoutManager, which is a LinearLayoutManager, so the
        // first visible position is always read here.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            firstPosition = layoutManager.findFirstVisibleItemPosition();
        }
        if (parent.getAdapter() instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) parent.getAdapter();
            // 排除头尾布局对分隔线的影响
            endOffset = headerFooterAdapter.getHeaderCount() + headerFooterAdapter.getFooterCount();
        }
        // startPosition serves as both the first row and the first column, so with drawCenter,
        // once position 0 is visible, row 0 and column 0 are skipped by both loops below.
        if (drawCenter && firstPosition == 0) {
            startPosition++;
        }
        // Header and footer counts are always removed from the child count, whether or not those
        // children are on screen. Rows round up: 7 cells with spanCount 3 give 3 rows.
        int childCount = parent.getChildCount() - endOffset;
        int rowNum = childCount / spanCount;
        if (childCount % spanCount != 0) {
            rowNum++;
        }

        if (horizontalDrawable != null) {
            int lineLeft = 0;
            int lineRight = parent.getWidth();
            // Without drawCenter, the parent's top and bottom padding areas are painted as solid
            // bands across the full width.
            if (!drawCenter) {
                int top = 0 + parent.getPaddingTop();
                horizontalDrawable.setBounds(lineLeft, 0, lineRight, top);
                horizontalDrawable.draw(canvas);
                int bottom = parent.getHeight() - parent.getPaddingBottom() + parent.getPaddingBottom();
                horizontalDrawable.setBounds(lineLeft, parent.getHeight() - parent.getPaddingBottom(), lineRight, bottom);
                horizontalDrawable.draw(canvas);
            }
            // The first child of each row stands in for the whole row, and each line runs the full
            // parent width rather than one cell's width.
            for (int row = startPosition; row < rowNum; row++) {
                View view = parent.getChildAt(row * spanCount);
                // If there are fewer children than computed rows, the loop stops early.
                if (view == null) {
                    break;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Each line fills the top or bottom offset set by getItemOffsets. With drawCenter,
                // the line above row 0 and the line below the last row are left out, matching the
                // zero offsets given there when there is no header or footer.
                if (!drawCenter || row != 0) {
                    int top = view.getTop() - params.topMargin - mDividerHeight;
                    int bottom = top + mDividerHeight;
                    horizontalDrawable.setBounds(lineLeft, top, lineRight, bottom);
                    horizontalDrawable.draw(canvas);
                }
                if (!drawCenter || row != rowNum - 1) {
                    int top = view.getBottom() + params.bottomMargin;
                    int bottom = top + mDividerHeight;
                    horizontalDrawable.setBounds(lineLeft, top, lineRight, bottom);
                    horizontalDrawable.draw(canvas);
                }
            }
        }

        if (verticalDrawable != null) {
            int lineTop = 0;
            int lineBottom = parent.getHeight();
            // Without drawCenter, the parent's left and right padding areas are painted as
            // full-height bands.
            if (!drawCenter) {
                int left = 0 + parent.getPaddingLeft();
                verticalDrawable.setBounds(0, lineTop, left, lineBottom);
                verticalDrawable.draw(canvas);
                int right = parent.getWidth() - parent.getPaddingRight() + parent.getPaddingRight();
                verticalDrawable.setBounds(right - parent.getPaddingRight(), lineTop, right, lineBottom);
                verticalDrawable.draw(canvas);
            }
            // Only the children of the first row set the column line positions, and each line runs
            // the full parent height, so every row reuses those positions.
            for (int i = startPosition; i < spanCount; i++) {
                View view = parent.getChildAt(i);
                if (view == null) {
                    break;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (!drawCenter || i != 0) {
                    int left = view.getLeft() - params.leftMargin - mDividerWidth;
                    int right = left + mDividerWidth;
                    verticalDrawable.setBounds(left, lineTop, right, lineBottom);
                    verticalDrawable.draw(canvas);
                }
                if (!drawCenter || i != spanCount - 1) {
                    int left = view.getRight() + params.rightMargin;
                    int right = left + mDividerWidth;
                    verticalDrawable.setBounds(left, lineTop, right, lineBottom);
                    verticalDrawable.draw(canvas);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position, itemCount, headerCount, footerCount, startPos;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            // Every grid cell starts with the full gap on all four sides, so neighbouring cells
            // end up 2 × mDividerWidth apart; only drawCenter trims the outer edges.
            outRect.set(mDividerWidth, mDividerHeight, mDividerWidth, mDividerHeight);
            if (drawCenter) {
                // Headers keep only their bottom gap, and footers only their right gap.
                if (view instanceof HeaderLayout) {
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.right = 0;
                } else if (view instanceof FooterLayout) {
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                } else {
                    position = parent.getChildLayoutPosition(view);
                    itemCount = parent.getAdapter().getItemCount();
                    if (parent.getAdapter() instanceof HeaderFooterAdapter) {
                        HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) parent.getAdapter();
                        headerCount = headerFooterAdapter.getHeaderCount();
                        footerCount = headerFooterAdapter.getFooterCount();
                    } else {
                        headerCount = footerCount = 0;
                    }
                    // Example with spanCount 3, 7 items and no headers: items 0–2 get top 0, items
                    // 0, 3 and 6 get left 0, items 2 and 5 get right 0. Only item 6 satisfies 6 >=
                    // 3 * ((7 - 1) / 3), so only it gets bottom 0; with 6 items, items 3–5 do.
                    startPos = position - headerCount;
                    // With headers removed, startPos and itemCount both count from the first cell,
                    // so the column and last-row tests work on cell indices.
                    itemCount -= headerCount;
                    // The first row loses its top gap only when no header sits above it.
                    if (headerCount == 0 && startPos < spanCount) {
                        outRect.top = 0;
                    }
                    // 第一列
                    if (startPos % spanCount == 0) {
                        outRect.left = 0;
                    }
                    // 最后一列
                    if (startPos % spanCount == spanCount - 1) {
                        outRect.right = 0;
                    }
                    // 最后一行
                    if (footerCount == 0 && startPos >= spanCount * ((itemCount - 1) / spanCount)) {
                        outRect.bottom = 0;
                    }
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            itemCount = linearLayoutManager.getItemCount();
            position = parent.getChildLayoutPosition(view);
            parent.getAdapter().getItemCount();
            if (parent.getAdapter() instanceof HeaderFooterAdapter) {
                HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) parent.getAdapter();
                headerCount = headerFooterAdapter.getHeaderCount();
                footerCount = headerFooterAdapter.getFooterCount();
            } else {
                headerCount = footerCount = 0;
            }
            // 没有顶部分隔线且头布局存在
            if (!hasTopLine && headerCount > 0 && position == 0) {
                outRect.set(0, 0, 0, 0);
            }
            // 最后一个item
            else if (position == itemCount - 1) {
                outRect.set(0, 0, 0, 0);
            }
            else if (footerCount > 0 && position == itemCount - 1) {
                outRect.set(0, 0, 0, 0);
            }
            // 垂直方向列表
            else if (LinearLayoutManager.VERTICAL == linearLayoutManager.getOrientation()) {
                // Vertical lists reserve a gap under each item, which drawHorizontalDivider fills;
                // horizontal lists reserve one to the right, which drawVerticalDivider fills.
                outRect.set(0, 0, 0, mDividerHeight);
            }
            // 水平方向列表
            else {
                outRect.set(0, 0, mDividerWidth, 0);
            }
        }
    }
}
