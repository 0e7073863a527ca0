/*
 * A RelativeLayout that adds only the XML-inflation constructor and lays out its children as
 * RelativeLayout does.
 */
package com.gg.box.widget.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class UserWithdrawCashInfoLayout extends RelativeLayout {

    public UserWithdrawCashInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
