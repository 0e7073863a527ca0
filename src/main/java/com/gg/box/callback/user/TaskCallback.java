/*
 * A result-driven view over a TaskBean list, with no members of its own.
 */
package com.gg.box.callback.user;

import com.gg.box.bean.task.TaskBean;
import com.gg.box.callback.base.BaseResultCallback;

public interface TaskCallback extends BaseResultCallback<TaskBean> {

}
