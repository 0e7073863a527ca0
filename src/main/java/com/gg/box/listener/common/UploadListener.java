/*
 * Callbacks for each upload stage, start, progress, success and failure, each given the
 * UploadBean.
 */
package com.gg.box.listener.common;

import com.gg.box.bean.common.UploadBean;

public interface UploadListener {
    void onUploadStart(UploadBean item);

    void onUploadProgress(UploadBean item);

    void onUploadSuccess(UploadBean item);

    void onUploadFailed(UploadBean item);
}
