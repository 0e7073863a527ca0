package com.gg.box.bean.net;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务器请求返回数据
 *
 * @param <T> 具体数据
 */
public class ResponseBean<T> implements Serializable {
    /**
     * The Builder leaves code at 0 and msg at empty.
     */
    @JSONField(name = "code")
    public int code = 0;
    @JSONField(name = "msg")
    public String msg = "";
    @JSONField(name = "data")
    public T data = null;

    public static class Builder<T> {
        int currentPage = 0;
        int totalPage = 0;
        int totalCount = 0;
        private List<T> mList;

        public Builder<T> setList(List<T> list) {
            mList = list;
            return this;
        }

        /**
         * Creates the list on first use, then appends to it. After setList this adds into the
         * caller's list object, and a null argument throws NullPointerException.
         */
        public Builder<T> addAll(List list) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.addAll(list);
            return this;
        }

        public Builder<T> setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public Builder<T> setTotalPage(int totalPage) {
            this.totalPage = totalPage;
            return this;
        }

        public Builder<T> setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        /**
         * A null list becomes empty so the inner builder can size it. For example, five added
         * items with page 2 give data of page 2 of 1 with total 5.
         */
        public ResponseBean<ArrayDataBean<T>> build() {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            ResponseBean<ArrayDataBean<T>> bean = new ResponseBean<>();
            if (currentPage == 0) {
                currentPage = 1;
            }
            // The inner builder turns a totalPage of 0 into 1 and a totalCount of 0 into the list
            // size.
            bean.data = new ArrayDataBean.Builder<T>()
                    .setCurrentPage(currentPage)
                    .setTotalPage(totalPage)
                    .setTotalCount(totalCount)
                    .setList(mList)
                    .build();
            return bean;
        }
    }
}
