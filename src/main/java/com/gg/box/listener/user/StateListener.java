/*
 * setState takes one of the four codes below, from NONE 0 to STATE_EMPTY 3.
 */
package com.gg.box.listener.user;

public interface StateListener {
    int NONE = 0;
    int STATE_LOADING = 1;
    int STATE_ERROR = 2;
    int STATE_EMPTY = 3;

    void setState(int state);
}
