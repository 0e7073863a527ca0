/*
 * Lists tasks: every position reports the single task row layout as its view type, and each row is
 * bound by a TaskViewHolder given this adapter.
 */
package com.gg.box.adapter.user;

import android.content.Context;
import android.view.View;

import com.gg.box.bean.task.TaskBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

public class TaskListAdapter extends ListAdapter<TaskBean> {

    @Override
    public int getViewType(Context context, int position) {
        return R.layout.fragment_user_own_task_item;
    }

    @Override
    public BaseViewHolder<TaskBean> getHolderTemplate(View view, int viewType) {
        return new TaskViewHolder(view, this);
    }
}
