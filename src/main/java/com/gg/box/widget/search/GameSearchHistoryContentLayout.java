package com.gg.box.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.android.lib.byte_ui.DensityUtils;
import com.gg.box.listener.common.OnItemClickListener;
import com.gg.box.widget.custom.CustomGridLayout;
import com.gg.gamebox.R;

import java.util.List;

public class GameSearchHistoryContentLayout extends CustomGridLayout {

    /**
     * Caps how many entries are shown, in refilled children and added views alike.
     */
    public static final int MAX_VISIBLE = 8;
    private static final String END = "...";

    private int itemPaddingV;

    public GameSearchHistoryContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemPaddingV = DensityUtils.dp2px(12.0F);
    }

    public void setHistory(List<String> list, OnItemClickListener<String> listener) {
        int childCount = getChildCount();
        int listSize = list.size();
        // Refills only children that already exist, up to MAX_VISIBLE. The remaining children are
        // hidden, and new views are added after them only while fewer than MAX_VISIBLE exist.
        int visible = Math.min(Math.min(listSize, MAX_VISIBLE), childCount);
        int max = Math.min(listSize, MAX_VISIBLE);

        for (int i = 0; i < visible; i++) {
            String key = list.get(i);
            TextView child = (TextView) getChildAt(i);
            child.setVisibility(View.VISIBLE);
            child.setText(key);
            child.setBackgroundResource(R.drawable.drawable_selector_white);
            int position = i;
            child.setOnClickListener(v -> listener.onItemClick(v, position, key));
        }

        // Hidden with INVISIBLE rather than GONE, so they keep their grid cells, and they are made
        // unclickable.
        for (int i = visible; i < childCount; i++) {
            TextView child = (TextView) getChildAt(i);
            child.setVisibility(View.INVISIBLE);
            child.setClickable(false);
        }

        // Runs only when the list is longer than the current child count. It adds one view for
        // each extra entry up to MAX_VISIBLE.
        for (int i = childCount; i < max; i++) {
            String key = list.get(i);
            StringBuilder sb = new StringBuilder(key);
            TextView textView;
            // Entries longer than 5 characters keep their first 4 plus "...", e.g. "abcdefg"
            // becomes "abcd...". A 5-character entry is shown whole.
            if (sb.length() > 5) {
                sb.delete(4, sb.length());
                sb.append(END);
            }
            textView = new TextView(getContext());
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColorStateList(R.color.color_selector_gray_2_text));
            textView.setMaxLines(1);
            textView.setPadding(0, itemPaddingV, 0, itemPaddingV);
            textView.setText(sb);
            int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position, key);
                }
            });
            addView(textView);
        }
    }
}
