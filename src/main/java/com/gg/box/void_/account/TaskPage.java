/*
 * Fills the paged task list from a response that LocalDataSource builds locally. It passes that
 * straight to arrayCallback.onSuccess and makes no network request.
 */
package com.gg.box.void_.account;

import com.gg.box.bean.task.TaskBean;
import com.gg.box.helper.LocalDataSource;
import com.gg.box.presenter.base.PagedListPresenter;
import com.gg.box.callback.user.TaskCallback;

public class TaskPage extends PagedListPresenter<TaskCallback, TaskBean> {

    @Override
    public void onLoadData() {
        arrayCallback.onSuccess(LocalDataSource.instance.buildTaskListResponse());
    }
}
