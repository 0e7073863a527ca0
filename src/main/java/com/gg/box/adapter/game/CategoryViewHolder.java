package com.gg.box.adapter.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class CategoryViewHolder extends BaseViewHolder<GameCategoryBean> {
    @FindView(R.id.fragment_category_type_item)
    TextView categoryText;

    /**
     * Static and shared by all holders, so at most one category view is selected at a time.
     */
    public static View selectedView;
    /**
     * The category shown selected; a recycled view is selected only while it holds this one.
     */
    private static GameCategoryBean selectedItem;

    public CategoryViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameCategoryBean data, int position) {
        super.bind(data, position);

        categoryText.setText(data.name);
        setClickListener(data);
        itemView.setSelected(data == selectedItem && selectedView != null);
        if (itemView.isSelected()) {
            selectedView = itemView;
        }

        // 默认进入选择第一个 item (a view left from another screen's list counts as none)
        if (selectedView == null || selectedView.getContext() != itemView.getContext()) {
            dispatchItemClick(itemView);
        }
    }

    @Override
    protected void dispatchItemClick(View view) {
        // Clicking the view that already shows the selected category does nothing and is not
        // dispatched again.
        if (view.equals(CategoryViewHolder.selectedView) && item == selectedItem) {
            return;
        }
        // Clear the previous selection before marking this view, so only one row ever shows as
        // selected.
        if (CategoryViewHolder.selectedView != null) {
            CategoryViewHolder.selectedView.setSelected(false);
        }

        CategoryViewHolder.selectedView = view;
        selectedItem = item;
        CategoryViewHolder.selectedView.setSelected(true);

        super.dispatchItemClick(view);
    }
}
