package com.gg.box.case_.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A paged list screen whose further page fails keeps its list and marks the footer, which loads
 * again when tapped (page 1, appends and refresh go through the home list in HomeTest).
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
    public void aFailedFurtherPageKeepsTheListAndMarksTheFooter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("f_class", Page.class.getName()).putExtra("has_title", false);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        Page page = (Page) activity.getSupportFragmentManager().findFragmentById(R.id.layout_frame);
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
}
