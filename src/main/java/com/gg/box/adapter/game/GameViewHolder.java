/*
 * Binds one game row: bind shows the game's icon, title and category, and the row's button asks
 * the game manager for permission to play the game. GameViewHolderBinder fills the view fields
 * from the same ids the annotations name and wires the button.
 */
package com.gg.box.adapter.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.lib.byte_ui.ImageLoader;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.action.GameManager;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.gamebox.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameViewHolder extends BaseViewHolder<GameInfoBean> {
    @FindView(R.id.fragment_game_list_item_icon)
    ImageView iconView;

    @FindView(R.id.fragment_game_list_item_name)
    TextView nameView;

    @FindView(R.id.fragment_game_list_item_category)
    TextView categoryView;

    public GameViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameInfoBean data, int position) {
        super.bind(data, position);

        // Starts an image request for data.icon into iconView, in the holder's context, with the
        // builder's default game icon option.
        new ImageLoader.RequestBuilder()
                .context(getContext())
                .model(data.icon)
                .into(iconView)
                .defaultGameIcon()
                .build();

        nameView.setText(data.title);
        categoryView.setText(data.getCategory());
    }

    @ViewClick(R.id.fragment_game_list_item_btn)
    void onGameButtonClick() {
        GameManager.INSTANCE.requestPlayPermission(getContext(), item);
    }
}
