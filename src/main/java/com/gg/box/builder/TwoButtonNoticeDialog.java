/*
 * Adds no members, so it behaves exactly like the two-button NoticeDialog under another type.
 */
package com.gg.box.builder;

import android.content.Context;

public class TwoButtonNoticeDialog extends NoticeDialog {

    public TwoButtonNoticeDialog(Context context) {
        super(context);
    }

}
