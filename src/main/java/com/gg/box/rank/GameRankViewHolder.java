/*
 * Binds one GameInfoBean into a ranking row. The rank badge gets the position, the icon loads from
 * item.icon with the loader's default game icon setting, and the name and rq texts come from the
 * bean. Tapping the row asks GameManager for permission to play the game.
 */
package com.gg.box.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.lib.byte_ui.ImageLoader;
import com.gg.box.action.GameManager;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.rank.RankNoView;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class GameRankViewHolder extends BaseViewHolder<GameInfoBean> {

    @FindView(R.id.fragment_game_rank_item_no)
    RankNoView rankNoView;
    @FindView(R.id.fragment_game_rank_item_icon)
    ImageView iconView;
    @FindView(R.id.fragment_game_rank_item_name)
    TextView nameText;
    @FindView(R.id.fragment_game_rank_item_rq)
    TextView rqText;

    public GameRankViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameInfoBean item, int position) {
        super.bind(item, position);
        // The badge gets the raw position, so it follows list order rather than any field of the
        // bean.
        rankNoView.setPosition(position);
        new ImageLoader.RequestBuilder()
                .context(this.getContext())
                .model(item.icon)
                .into(iconView)
                .defaultGameIcon()
                .build();
        nameText.setText(item.title);
        rqText.setText(item.getRq());

        // The listener is set again on each bind; openGameDetail uses the holder's item field
        // rather than the bind argument.
        itemView.setOnClickListener(this::openGameDetail);
    }

    private void openGameDetail(View view) {
        GameManager.INSTANCE.requestPlayPermission(getContext(), item);
    }
}
