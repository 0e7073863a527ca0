package com.gg.box.case_.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.activity.BaseActivity;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.callback.base.BaseResultCallback;
import com.gg.box.presenter.base.PagedListPresenter;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A paged list screen: page 1 replaces, a further page appends, a refresh starts again at page 1,
 * a failed further page marks the footer.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest {

    public static class Pages extends PagedListPresenter<BaseResultCallback, String> {
        int requested;

        @Override
        protected void loadPage(int page) {
            requested = page;
        }

        void answer(int page, int totalPage, int count) {
            ResponseBean<com.gg.box.bean.net.ArrayDataBean<String>> response = new ResponseBean<>();
            response.data = new com.gg.box.bean.net.ArrayDataBean<>();
            response.data.curr_page = page;
            response.data.total_page = totalPage;
            response.data.list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                response.data.list.add(page + "." + i);
            }
            arrayCallback.onComplete(response);
            arrayCallback.onFailure(response);
        }

        void fail() {
            ResponseBean<com.gg.box.bean.net.ArrayDataBean<String>> response = new ResponseBean<>();
            arrayCallback.onSuccess(response);
            arrayCallback.onFailure(response);
        }
    }

    public static class Page extends PullRecyclerFragment<Pages, String> {
        @Override
        protected ListAdapter<String> createAdapter() {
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

    @Test
    public void pagesAppendRefreshReplacesAndAFailedPageMarksTheFooter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("f_class", Page.class.getName()).putExtra("has_title", false);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        Page page = (Page) activity.getSupportFragmentManager().findFragmentById(R.id.layout_frame);
        Pages pages = page.presenter;
        assertEquals(1, pages.requested);

        pages.answer(1, 3, 10);
        RecyclerView list = activity.findViewById(R.id.layout_recycleview);
        assertEquals(10, page.getData().size());
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.bottomLoadingView.getVisibility());

        page.loadMore();
        assertEquals(2, pages.requested);
        pages.answer(2, 3, 10);
        List<String> data = page.getData();
        assertEquals(20, data.size());
        assertEquals("1.9", data.get(9));
        assertEquals("2.0", data.get(10));
        assertFalse(page.loadingMore);

        page.onRefresh();
        assertEquals(1, pages.requested);
        pages.answer(1, 3, 10);
        assertEquals(10, page.getData().size());

        page.loadMore();
        pages.fail();
        assertEquals(10, page.getData().size());
        assertEquals(activity.getString(R.string.data_fail), page.bottomLoadingView.getText().toString());
        assertTrue(page.bottomLoadingView.isClickable());
    }
}
