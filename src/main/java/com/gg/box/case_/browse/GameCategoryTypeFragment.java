/*
 * Lists game categories for the category screen and forwards item taps to one listener set by the
 * parent. It loads nothing itself: appendItems adds the categories it is given and marks the
 * fragment visible, and onLoadData only refreshes the adapter and shows the content.
 * CategoryAdapter reports clicks to this fragment, which casts the item to GameCategoryBean and
 * passes it through dispatchItemClick.
 */
package com.gg.box.case_.browse;

import android.view.View;

import com.gg.box.adapter.game.CategoryAdapter;
import com.gg.box.adapter.game.CategoryViewHolder;
import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.listener.common.OnItemClickListener;
import com.gg.box.case_.fragment.LinearRecyclerFragment;
import com.gg.box.view.browse.CategoryTypeView;
import com.gg.box.widget.recycler.ListAdapter;

import java.util.List;

public class GameCategoryTypeFragment extends LinearRecyclerFragment implements CategoryTypeView {

    ////////////////////////////////////////////////////////////////////////////
    //--------------------------------- Properties ----------------------------
    ////////////////////////////////////////////////////////////////////////////

    private OnItemClickListener<GameCategoryBean> itemClickListener;

    ////////////////////////////////////////////////////////////////////////////
    //------------------------------- Item click events -----------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onItemClick(View itemView, int position, Object data) {
        // The cast holds because appendItems, the only way items are added here, takes a list of
        // GameCategoryBean.
        dispatchItemClick(itemView, position, (GameCategoryBean) data);
    }

    ////////////////////////////////////////////////////////////////////////////
    //---------------------------------- RecyclerView --------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected ListAdapter<GameCategoryBean> createAdapter() {
        return new CategoryAdapter().setItemClickListener(this);
    }

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Data control -------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void appendItems(List<GameCategoryBean> items) {
        data.addAll(items);
        markVisible();
    }

    @Override
    protected void onLoadData() {
        adapter.notifyDataSetChanged();
        showContent();
    }

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- User actions -------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected int getTitleLayout() {
        return 0;
    }

    /**
     * CategoryFragment uses this on refresh to tell an empty category list from a filled one.
     */
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public void setListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static selected view so it no longer references a view from this destroyed
        // list.
        CategoryViewHolder.selectedView = null;
    }

    public void dispatchItemClick(View itemView, int position, GameCategoryBean data) {
        // Read into a local once, so the null check and the call use the same reference.
        OnItemClickListener<GameCategoryBean> listener = itemClickListener;
        if (listener != null) {
            listener.onItemClick(itemView, position, data);
        }
    }

    /**
     * Returns false; refresh for this pane goes through CategoryFragment.onRefresh, which calls
     * onRefresh here.
     */
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected String getName() {
        return "GameCategoryTypeFragment";
    }
}
