/*
 * A TextView that draws a row of tab labels itself, plus a bottom compound drawable that slides
 * between the tabs as an indicator. Subclasses set each tab's bounds in layoutTabs, and may add to
 * a width total through accumulateWidth while setStringArray measures the labels. onDraw lays out
 * the tabs, then draws each label in the selected or normal style, then places the drawable at the
 * x that drawText reached. Touches go through a TabTouchHelper, which maps a point to the tab
 * whose bounds contain it and forwards clicks to the CurrentItemListener.
 */
package com.gg.box.widget.tabwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.gg.box.StyleableIds;
import com.gg.box.helper.TabTouchHelper;
import com.gg.box.helper.ViewStateSets;
import com.gg.box.listener.pager.CurrentItemListener;
import com.gg.gamebox.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabWidget extends TextView {

    protected float itemPadding = 0f;
    protected List<TabItem> items = new ArrayList<>();

    /**
     * Kept equal to items.size() by setStringArray; the drawing and separator loops use this value
     * instead of the list size.
     */
    protected int itemCount = 0;
    protected float baselineY = 0f;
    protected float startX = 0f;
    /**
     * Running x of the indicator: reset to startX on every draw, advanced in drawText, then read
     * by drawCompoundDrawable.
     */
    protected int drawX = 0;
    /**
     * Cleared by setStringArray so that layoutTabs recomputes the bounds once on the next draw.
     */
    protected boolean layoutDone = false;
    protected boolean centered;
    protected int selectedIndex = 0;
    protected int indicatorIndex = 0;
    /**
     * Last tab hit by a touch; a touch outside every tab leaves it unchanged, so the previous tab
     * is reported again.
     */
    private int touchedIndex = 0;
    /**
     * The drawable's bounds are computed once, on the first draw with a non-zero height.
     */
    protected boolean drawableBoundsReady = false;
    protected Rect drawableBounds = new Rect();
    protected Rect compoundBounds = new Rect();
    protected int highlightColor = 0;
    protected float indicatorOffset = 0f;
    protected boolean selectedBold = false;
    /**
     * The paint's fake-bold state at construction, restored on unselected tabs.
     */
    protected boolean originalBold = false;
    protected float selectedTextSize = 0f;
    /**
     * Size restored on unselected tabs when a selected size is set; setTextSize keeps it current.
     */
    protected float normalTextSize = 0f;
    protected float touchSlop = 0f;

    protected CurrentItemListener tabListener = null;

    public BaseTabWidget(Context context) {
        super(context);
        init(context);
    }

    public BaseTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.Styleable.TabWidget);
        // The attribute is doubled to give the total horizontal padding of one tab, one share for
        // each side.
        itemPadding = ta.getDimension(R.styleable.TabWidget_tabItemPadding, 0) * 2;
        selectedBold = ta.getBoolean(R.styleable.TabWidget_tabSelectedBold, false);
        // 0 keeps the selected tab at the normal size; drawText only switches sizes when this is
        // above 0.
        selectedTextSize = ta.getDimension(R.styleable.TabWidget_tabSelectedTextSize, 0f);
        highlightColor = ta.getColor(R.styleable.TabWidget_tabHighlightColor, 0);
        ta.recycle();

        // normalTextSize and originalBold are read after the superclass constructor has styled the
        // paint from the attributes.
        init(context);
        normalTextSize = getTextSize();
        originalBold = getPaint().isFakeBoldText();
        setClickable(true);
    }

    private void init(Context context) {
        setId(R.id.tab_widget);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TabTouchHelper.TouchHelper helper = new TabTouchHelper.TouchHelper(this);
        helper.setCallback(new TabTouchHelper.TouchCallback() {
            @Override
            public int getTouchedIndex(float x, float y) {
                // The first tab whose bounds contain the point wins; when none does, the previous
                // touchedIndex is returned.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).bounds.contains(x, y)) {
                        touchedIndex = i;
                        break;
                    }
                }
                return touchedIndex;
            }

            @Override
            public void onTabClick(int index) {
                // An exception from the listener is printed instead of propagating out of touch
                // handling.
                try {
                    if (tabListener != null) {
                        tabListener.setCurrentItem(index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setTouchEnabled(true).attach();
    }

    public void setStringArray(String[] texts) {
        // Makes layoutTabs recompute the bounds for the new labels on the next draw.
        layoutDone = false;
        items.clear();
        for (String s : texts) {
            TabItem tabItem = new TabItem();
            tabItem.text = s;
            tabItem.bounds = new RectF();
            // Measured with the paint's state at this moment; drawText remeasures only the
            // selected tab, and only when selectedTextSize is set.
            tabItem.textWidth = getPaint().measureText(s);
            accumulateWidth(tabItem.textWidth);
            items.add(tabItem);
        }
        itemCount = items.size();
        // requestLayout lets a subclass measure to the new content, and invalidate brings the draw
        // that lays out the tabs.
        requestLayout();
        invalidate();
    }

    public void setTabText(int index, String text) {
        // Only the text changes; textWidth and bounds are not recomputed for the new label.
        items.get(index).text = text;
        invalidate();
    }

    /**
     * Called once per label in setStringArray with its measured width; the base class ignores it.
     */
    protected void accumulateWidth(float width) {
    }

    /**
     * selected is the selected tab. index is the tab the indicator starts from, and offset scales
     * its slide towards the next tab.
     */
    public void setIndicatorState(int selected, int index, float offset) {
        this.selectedIndex = selected;
        this.indicatorIndex = index;
        this.indicatorOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Order matters: bounds must exist before text is drawn, and drawText leaves drawX at
            // the indicator centre for drawCompoundDrawable.
            layoutTabs();
            drawX = (int) startX;
            drawText(canvas);
            drawCompoundDrawable(canvas);
        } catch (Exception e) {
        }
    }

    protected void drawText(Canvas canvas) {
        float left = startX;
        int lastIndex = selectedIndex;
        boolean drawOffset = false;
        for (int i = 0; i < itemCount; i++) {
            TabItem item = items.get(i);
            float boundsWidth = item.bounds.width();
            // While the indicator rests on the selected tab, lastIndex stays selectedIndex; during
            // a slide it follows indicatorIndex.
            lastIndex = indicatorIndex == selectedIndex ? lastIndex : indicatorIndex;

            // advance the indicator position up to the center of the indicated tab
            if (lastIndex == i) {
                drawX += boundsWidth / 2;
                // Example: 100-wide tabs, startX 0, indicator at tab 1 with offset 0.5. Tab 0 adds
                // 100, then tab 1 adds 50 plus 100 × 0.5 = 50, so drawX is 200, midway between the
                // centres 150 and 250.
                drawX += item.separatorOffset * indicatorOffset;
                // After the indicated tab, drawX stops advancing for the remaining tabs.
                drawOffset = true;
            } else if (!drawOffset) {
                drawX += boundsWidth;
            }

            float textWidth = item.textWidth;
            if (selectedIndex == i) {
                // Uses the colour list's selected-state colour, falling back to the default
                // colour.
                getPaint().setColor(getTextColors().getColorForState(ViewStateSets.STATE_SELECTED, getTextColors().getDefaultColor()));
                if (selectedTextSize > 0) {
                    getPaint().setTextSize(selectedTextSize);
                    // The selected size changes the label's width, so it is measured again for
                    // centring.
                    textWidth = getPaint().measureText(item.text);
                }
                if (selectedBold) {
                    getPaint().setFakeBoldText(selectedBold);
                }
            } else {
                if (selectedTextSize > 0) {
                    getPaint().setTextSize(normalTextSize);
                }
                // The paint is shared across tabs and still holds the previous tab's bold state,
                // size and colour, so each unselected tab resets them.
                getPaint().setFakeBoldText(originalBold);
                getPaint().setColor(getTextColors().getDefaultColor());
            }

            // Centres the label in its bounds: a 60-wide label in 100-wide bounds starts 20 in
            // from the left edge.
            float offsetX = (item.bounds.width() - textWidth) / 2;
            float startXOffset = left + offsetX;

            drawItemBackground(canvas, item, i == 0, i == itemCount - 1, selectedIndex == i);
            drawItemDecoration(canvas, item, i, startXOffset, baselineY);
            canvas.drawText(item.text, startXOffset, baselineY, getPaint());
            // The next label starts at this tab's right edge.
            left = item.bounds.right;
        }
    }

    protected void drawCompoundDrawable(Canvas canvas) {
        // Index 3 of getCompoundDrawables is the bottom drawable.
        Drawable drawable = getCompoundDrawables()[3];
        if (drawable != null) {
            if (!drawableBoundsReady && getHeight() > 0) {
                drawableBoundsReady = true;
                // Places the drawable on the bottom padding edge.
                int top = getHeight() - getPaddingBottom() - drawable.getIntrinsicHeight();
                drawableBounds.set(0, top, 0 + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
            }
            // drawX is the indicator centre, so the drawable is shifted left by half its width to
            // centre it there.
            drawX = drawX - drawable.getIntrinsicWidth() / 2;
            drawableBounds.offsetTo(drawX, drawableBounds.top);
            drawable.setBounds(drawableBounds);
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the ascent-to-descent text height in the padded height, then adds -ascent to
        // reach the baseline. Example: height 100, no padding, ascent -30, descent 10 gives (100 -
        // 40) / 2 + 30 = 60.
        baselineY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - (-getPaint().ascent()
                + getPaint().descent())) / 2 - getPaint().ascent();

        if (getCompoundDrawables()[3] != null) {
            compoundBounds.left = 0;
            // A full-width strip along the bottom, as tall as the bottom drawable's current
            // bounds.
            compoundBounds.top = getHeight() - getCompoundDrawables()[3].getBounds().height();
            compoundBounds.right = getWidth();
            compoundBounds.bottom = getHeight();
        }
    }

    /**
     * Must set each item's bounds, startX and the separatorOffset between neighbours; it runs at
     * the start of every draw.
     */
    protected abstract void layoutTabs();

    public void setOnTabWidgetAction(CurrentItemListener action) {
        this.tabListener = action;
    }

    protected void drawItemDecoration(Canvas canvas, TabItem item, int index, float x, float y) {
    }


    protected void drawItemBackground(Canvas canvas, TabItem item, boolean first, boolean last, boolean selected) {
    }

    /**
     * Sums the widths of tabs 0 to page - 2. With 100-wide tabs, page 3 gives 200; page 0 or 1
     * gives 0, and a page past the list end returns 0.
     */
    public int measureOffsetTo(int page) {
        int x = 0;
        try {
            for (int i = 0; i < page - 1; i++) {
                x += items.get(i).bounds.width();
            }
        } catch (Exception e) {
            return 0;
        }
        return x;
    }

    public void setCenter(boolean center) {
        // Read only when the bounds are recomputed, which happens after setStringArray clears
        // layoutDone.
        this.centered = center;
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // Refreshes the size restored on unselected tabs.
        normalTextSize = getTextSize();
    }

    public class TabItem {
        public String text = "";
        public float textWidth = 0;
        public RectF bounds = new RectF();
        public Path path = new Path();
        /**
         * Distance from this tab's centre to the next tab's centre, set by layoutTabs and scaled
         * by indicatorOffset in drawText.
         */
        public float separatorOffset = 0f;
    }
}
