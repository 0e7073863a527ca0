/*
 * Lists TaskBean items in a linear recycler driven by the TaskPage presenter, with rows drawn by
 * TaskListAdapter. Apart from the adapter and the name, its behaviour is inherited from
 * LinearRecyclerFragment.
 */
package com.gg.box.fragment.user;

import com.gg.box.adapter.user.TaskListAdapter;
import com.gg.box.bean.task.TaskBean;
import com.gg.box.callback.user.TaskCallback;
import com.gg.box.case_.fragment.LinearRecyclerFragment;
import com.gg.box.void_.account.TaskPage;
import com.gg.box.widget.recycler.ListAdapter;

public class UserOwnCoinFragment extends LinearRecyclerFragment<TaskPage, TaskBean> implements TaskCallback {

    @Override
    protected ListAdapter<TaskBean> createAdapter() {
        // Each call returns a new adapter instance.
        return new TaskListAdapter();
    }

    @Override
    protected String getName() {
        return "UserOwnCoinFragment";
    }

}
