/*
 * Paged list payload holding the current page, page count, total items and the items, with a
 * Builder that fills in defaults for counts left at 0.
 */
package com.gg.box.bean.net;

import com.gg.box.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArrayDataBean<T> extends BaseBean implements Serializable {
    /**
     * 当前页数
     */
    public int curr_page;
    /**
     * 总页数
     */
    public int total_page;
    /**
     * 总条数
     */
    public int total;
    /**
     * 对象集
     */
    public List<T> list;

    /**
     * Starts with an empty list. BaseBean is not Serializable, so Java serialization skips its
     * fields and runs its no-arg constructor instead.
     */
    public ArrayDataBean() {
        super();
        list = new ArrayList<>();
    }

    public static class Builder<T> {
        int currentPage = 0;
        int totalPage = 0;
        int totalCount = 0;
        List<T> mList;

        public Builder<T> setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public Builder<T> setList(List<T> list) {
            mList = list;
            return this;
        }

        public Builder<T> setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public Builder<T> setTotalPage(int totalPage) {
            this.totalPage = totalPage;
            return this;
        }

        /**
         * Zero means unset: both page values default to 1 and the total defaults to the list size,
         * so three items and no setters give page 1 of 1 with total 3. A null list with total 0
         * throws NullPointerException.
         */
        public ArrayDataBean<T> build() {
            if (currentPage == 0)
                currentPage = 1;
            if (totalPage == 0)
                totalPage = 1;
            if (totalCount == 0)
                totalCount = mList.size();
            ArrayDataBean<T> bean = new ArrayDataBean<>();
            bean.curr_page = currentPage;
            bean.total_page = totalPage;
            bean.total = totalCount;
            bean.list = mList;
            return bean;
        }
    }
}
