/*
 * Binds one task to its row: name as title, desc as description, and total and own as labelled
 * counts; TaskViewHolderBinder fills the four views by the same ids.
 */
package com.gg.box.adapter.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.bean.task.TaskBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class TaskViewHolder extends BaseViewHolder<TaskBean> {
    @FindView(R.id.fragment_user_own_coin_item_title)
    TextView mTitleView;

    @FindView(R.id.fragment_user_own_coin_item_score)
    TextView scoreView;

    // 描述
    @FindView(R.id.fragment_user_own_coin_item_info)
    TextView infoView;

    @FindView(R.id.fragment_user_own_coin_item_own)
    TextView ownView;

    public TaskViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(TaskBean data, int position) {
        super.bind(data, position);

        mTitleView.setText(data.name);
        infoView.setText(data.desc);
        // For total 10 and own 3 the row reads 共：10 and 已获得：3, meaning total and obtained.
        scoreView.setText(String.format("共：%s", data.total));
        ownView.setText(String.format("已获得：%s", data.own));
    }
}
