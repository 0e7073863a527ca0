/*
 * Checks a paged list screen and the list widgets under it: a failed further page keeps the rows
 * and marks the footer, a footer shown again draws no spinner, a header shifts positions, holders
 * come from registered templates, and grid column lines fall only between columns. Pages records
 * which page was asked for and lets each test hand back a reply or a failure through
 * arrayCallback, and Page shows those rows as plain text. open starts the fragment inside a
 * BaseActivity. show puts a bare RecyclerView on a plain Activity and lays it out, and texts reads
 * back the rows that were laid out.
 */
package com.gg.box.case_.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.activity.BaseActivity;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.callback.base.BaseResultCallback;
import com.gg.box.presenter.base.PagedListPresenter;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.recycler.DividerDecoration;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A paged list screen whose further page fails keeps its list and marks the footer, which loads
 * again when tapped (page 1, appends and refresh go through the home list in HomeTest); the list
 * parts under it: holders, the header's shift of positions, grid lines.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest {

    /**
     * A presenter that never reaches a server: loadPage only records the page, and nothing arrives
     * until a test calls answer or fail.
     */
    public static class Pages extends PagedListPresenter<BaseResultCallback, String> {
        /**
         * The page number of the last loadPage call. A test sets it to 0 before a tap, so reading
         * 2 afterwards proves the tap made a new request.
         */
        int requested;

        @Override
        protected void loadPage(int page) {
            requested = page;
        }

        /**
         * Builds a reply for page number page out of totalPage pages, holding count items named
         * "page.index". For example, answer(1, 3, 10) gives "1.0" to "1.9" and leaves pages 2 and
         * 3 still to load.
         */
        void answer(int page, int totalPage, int count) {
            ResponseBean<com.gg.box.bean.net.ArrayDataBean<String>> response = new ResponseBean<>();
            response.data = new com.gg.box.bean.net.ArrayDataBean<>();
            response.data.curr_page = page;
            response.data.total_page = totalPage;
            response.data.list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                response.data.list.add(page + "." + i);
            }
            // onFinish follows onSuccess, so the presenter's handling of a finished request runs
            // after the rows have been delivered.
            arrayCallback.onSuccess(response);
            arrayCallback.onFinish(response);
        }

        /**
         * An empty response goes through onError and then onFinish, so the list receives no new
         * items.
         */
        void fail() {
            ResponseBean<com.gg.box.bean.net.ArrayDataBean<String>> response = new ResponseBean<>();
            arrayCallback.onError(response);
            arrayCallback.onFinish(response);
        }
    }

    /**
     * The fragment that open starts by class name. Its presenter is a Pages, so each test decides
     * what every page request returns.
     */
    public static class Page extends PullRecyclerFragment<Pages, String> {
        @Override
        protected ListAdapter<String> createAdapter() {
            // Every row is a bare TextView showing its item string, so texts() can read the list
            // back as the data it shows.
            return new ListAdapter<String>() {
                @Override
                public View createItemView(Context context, int viewType) {
                    return new TextView(context);
                }

                @Override
                public BaseViewHolder<String> getHolderTemplate(View view, int viewType) {
                    return new BaseViewHolder<String>(view, this) {
                        @Override
                        public void bind(String item, int position) {
                            super.bind(item, position);
                            ((TextView) itemView).setText(item);
                        }
                    };
                }
            };
        }

        @Override
        protected String getName() {
            return "Page";
        }
    }

    /** A row holder that shows its item; registered as a template in Rows. */
    public static class Row extends BaseViewHolder<String> {
        /**
         * The adapter is passed on to BaseViewHolder along with the view.
         */
        public Row(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bind(String item, int position) {
            super.bind(item, position);
            ((TextView) itemView).setText(item);
        }
    }

    /** Three text rows, with a Row template registered for their type or none. */
    static class Rows extends ListAdapter<String> {
        /**
         * With template true, a Row is stored under key 0 in viewTypeHolders. Each test runs with
         * it or without it, so the same three items show both paths.
         */
        Rows(boolean template) {
            setItems(Arrays.asList("a", "b", "c"));
            if (template) {
                viewTypeHolders.put(0, new Row(new TextView(RuntimeEnvironment.getApplication()), this));
            }
        }

        @Override
        public View createItemView(Context context, int viewType) {
            return new TextView(context);
        }
    }

    /**
     * BaseActivity hosts the fragment whose class name is in "f_class", with no title bar. setup()
     * runs the activity through its lifecycle, so the fragment and its presenter already exist
     * when it is looked up in R.id.layout_frame.
     */
    private static Page open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("f_class", Page.class.getName()).putExtra("has_title", false);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        return (Page) activity.getSupportFragmentManager().findFragmentById(R.id.layout_frame);
    }

    /** Shows the list on a screen of its own and lays it out. */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager) {
        // A plain Activity, not BaseActivity, so only the given adapter and layout manager decide
        // what appears.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper lets the pending layout pass run, so the list has its child views
        // before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Collects the text of each child that is a TextView, in child order, and skips any other
     * view.
     */
    private static List<String> texts(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) list.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Page 1 of 3 arrives with 10 rows, so loadMore asks for page 2. That page fails, and the 10
     * rows must stay, the footer must show data_fail and loadingMore must be cleared. With
     * requested reset to 0, tapping the footer must ask for page 2 again.
     */
    @Test
    public void aFailedFurtherPageKeepsTheListAndMarksTheFooter() {
        Page page = open();
        BaseActivity activity = (BaseActivity) page.getActivity();
        Pages pages = page.presenter;
        pages.answer(1, 3, 10);

        page.loadMore();
        assertEquals(2, pages.requested);
        pages.fail();
        assertEquals(10, page.getData().size());
        assertEquals(activity.getString(R.string.data_fail), page.bottomLoadingView.getText().toString());
        assertFalse(page.loadingMore);
        pages.requested = 0;
        page.bottomLoadingView.performClick();
        assertEquals(2, pages.requested);
    }

    /**
     * After a failed page, the footer is detached and attached again. It is then drawn on a Canvas
     * whose drawArc only counts calls, so any spinner arc it drew would make the count non-zero.
     */
    @Test
    public void aFailedFooterShownAgainDrawsNoSpinner() {
        Page page = open();
        page.presenter.answer(1, 3, 3);
        // Lays the list out so that the footer is attached to the window before the failure.
        shadowOf(Looper.getMainLooper()).idle();
        page.loadMore();
        page.presenter.fail();
        ViewGroup footer = (ViewGroup) page.bottomLoadingView.getParent();
        assertTrue(page.bottomLoadingView.isAttachedToWindow());
        footer.removeView(page.bottomLoadingView);
        footer.addView(page.bottomLoadingView);

        // A one-slot array, so the anonymous Canvas can change the count.
        int[] arcs = {0};
        page.bottomLoadingView.draw(new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                arcs[0]++;
            }
        });
        assertEquals(0, arcs[0]);
    }

    /**
     * A header sits before the data, so data index 0 is not list position 0. Notifying data index
     * 0 must redraw the row that now holds "new", and leave the other rows as they were.
     */
    @Test
    public void anItemChangedUnderAHeaderRedrawsItsOwnRow() {
        Page page = open();
        page.recyclerView.addHeaderView(new TextView(page.getActivity()));
        page.presenter.answer(1, 1, 3);
        shadowOf(Looper.getMainLooper()).idle();

        page.getData().set(0, "new");
        page.notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("new", "1.1", "1.2"), texts(page.recyclerView));
    }

    @Test
    public void eachRowGetsAHolderOfTheRegisteredTemplate() {
        // A vertical list with the template registered must show the three items in order.
        RecyclerView list = show(new Rows(true), new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        assertEquals(Arrays.asList("a", "b", "c"), texts(list));
    }

    @Test
    public void rowsOfATypeWithNoTemplateAreShownUnbound() {
        // Without a template, three rows still appear. Only their number is checked, since nothing
        // binds their text.
        RecyclerView list = show(new Rows(false), new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void aCentredGridDrawsItsColumnLinesBetweenColumnsOnly() {
        // A grid of three columns, so items "a" to "c" fill the first row and "d" starts a second
        // row.
        RecyclerView list = show(new Rows(false), new GridLayoutManager(RuntimeEnvironment.getApplication(), 3));
        // Three columns, and a fourth item on a second row.
        ((Rows) list.getAdapter()).setItems(Arrays.asList("a", "b", "c", "d"));
        // With drawCenter on and a width of 2, column lines should appear between columns and not
        // at the outer edges.
        DividerDecoration lines = new DividerDecoration();
        lines.setDrawCenter(true);
        lines.setDividerWidth(2);
        List<Rect> drawn = new ArrayList<>();
        // The vertical drawable records its bounds instead of painting, so each column line drawn
        // becomes one Rect to check.
        lines.setVerticalDrawable(new ColorDrawable() {
            @Override
            public void draw(Canvas canvas) {
                drawn.add(new Rect(getBounds()));
            }
        });
        list.addItemDecoration(lines);
        // Relays out the four items now that the decoration is added.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();

        // Drawing the list runs the decoration's drawing over the laid-out children.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        assertFalse(drawn.isEmpty());
        for (Rect line : drawn) {
            // Every line must lie between the right edge of the first column and the left edge of
            // the third. A line at the left or right border of the grid would fail this check.
            assertTrue(line.toString(), line.left >= list.getChildAt(0).getRight() && line.right <= list.getChildAt(2).getLeft());
        }
    }
}
