/*
 * Binds one UserInfoBean into a user ranking row. The rank badge comes from the position, the
 * avatar loads from item.icon with the default game icon setting, and the row also shows the name
 * and two coin labels.
 */
package com.gg.box.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.lib.byte_ui.ImageLoader;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.rank.RankNoView;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class RankUserViewHolder extends BaseViewHolder<UserInfoBean> {

    @FindView(R.id.fragment_rank_user_item_no)
    RankNoView rankNoView;
    @FindView(R.id.fragment_rank_user_item_icon)
    ImageView iconView;
    @FindView(R.id.fragment_rank_user_item_name)
    TextView nameText;
    @FindView(R.id.fragment_rank_user_item_total)
    TextView totalText;
    @FindView(R.id.fragment_rank_user_item_week_score)
    TextView weekScoreText;

    public RankUserViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(UserInfoBean item, int position) {
        super.bind(item, position);
        // Like the game ranking, the badge follows list position rather than a field of the bean.
        rankNoView.setPosition(position);
        new ImageLoader.RequestBuilder()
                .context(this.getContext())
                .model(item.icon)
                .into(iconView)
                .defaultGameIcon()
                .build();

        nameText.setText(item.name);
        // %s prints any value type through its string form: totalScore 1200 gives "总金币1200", and a
        // null value prints "null".
        totalText.setText(String.format("总金币%s", item.totalScore));
        weekScoreText.setText(String.format("上周%s金币", item.week_coin));
    }
}
