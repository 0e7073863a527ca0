/*
 * Base for list items that carry an int view type through BaseViewTypeImp, plus optional event
 * name and id strings.
 */
package com.gg.box.bean;

public class BaseBean implements BaseViewTypeImp {
    protected int mViewType;

    public BaseBean(int viewType) {
        mViewType = viewType;
    }

    public BaseBean() {
    }

    public String eventName;
    public String eventId;

    @Override
    public void setViewType(int viewType) {
        mViewType = viewType;
    }

    @Override
    public int getViewType() {
        return mViewType;
    }
}
