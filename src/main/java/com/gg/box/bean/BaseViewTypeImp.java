/*
 * Contract for objects whose int view type can be read and replaced.
 */
package com.gg.box.bean;

public interface BaseViewTypeImp {
    void setViewType(int viewType);

    int getViewType();
}
