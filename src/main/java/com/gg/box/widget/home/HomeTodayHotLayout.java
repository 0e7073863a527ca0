package com.gg.box.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.android.lib.byte_ui.ImageLoader;
import com.gg.box.action.GameManager;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.gamebox.R;

import java.util.List;
import java.util.Random;

/**
 * Fills a fixed set of prebuilt item views with each game's icon, its title and a randomly
 * generated player count, and hides itself when the list is null or empty. The content container
 * is found in onFinishInflate, so setContentList depends on inflation having finished. Tapping a
 * bound item asks GameManager for permission to play that game.
 */
public class HomeTodayHotLayout extends LinearLayout {
    private ViewGroup contentGroup;
    /**
     * One generator is shared across calls, so each rebind shows fresh numbers.
     */
    private Random random = new Random();

    public HomeTodayHotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentGroup = findViewById(R.id.fragment_home_item_today_hot_content);
    }

    public void setContentList(List<GameInfoBean> dataList) {

        if (dataList == null || dataList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            int count = contentGroup.getChildCount();
            // The bound count is the smaller of slot count and list size: 3 slots and 5 games bind
            // 3, while 3 slots and 1 game leave 2 slots empty.
            int dataRealCount = Math.min(count, dataList.size());
            for (int i = 0; i < dataRealCount; i++) {
                final GameInfoBean gameInfoBean = dataList.get(i);
                View itemView = contentGroup.getChildAt(i);
                ImageView iconView = itemView.findViewById(R.id.fragment_home_item_today_hot_item_icon);
                TextView titleView = itemView.findViewById(R.id.fragment_home_item_today_hot_item_name);
                TextView descView = itemView.findViewById(R.id.fragment_home_item_today_hot_item_desc);

                new ImageLoader.RequestBuilder()
                        .context(getContext())
                        .model(gameInfoBean.icon)
                        .into(iconView)
                        .defaultGameIcon()
                        .build();
                titleView.setText(gameInfoBean.title);
                // nextInt(4) yields 0 to 3, so the number shown is 1 to 4 and is not tied to any
                // data in the bean.
                descView.setText(String.format("%s万人在玩", (1 + random.nextInt(4))));

                itemView.setVisibility(VISIBLE);
                itemView.setOnClickListener(v -> onItemClick(gameInfoBean,v));
            }
            for (int i = dataRealCount; i < count; i++) {
                View itemView = contentGroup.getChildAt(i);
                // Leftover slots stay invisible but keep their space; clickability returns when a
                // later call rebinds them with a listener.
                itemView.setVisibility(INVISIBLE);
                itemView.setClickable(false);
            }
        }
    }

    private void onItemClick(GameInfoBean gameInfoBean, View view) {
        GameManager.INSTANCE.requestPlayPermission(getContext(), gameInfoBean);
    }
}
