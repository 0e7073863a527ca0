/*
 * List adapter for the user ranking: every row uses the rank-user item layout and is bound by a
 * RankUserViewHolder tied to this adapter.
 */
package com.gg.box.rank;

import android.content.Context;
import android.view.View;

import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.widget.recycler.BaseViewHolder;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

public class RankUserAdapter extends ListAdapter<UserInfoBean> {
    @Override
    public BaseViewHolder<UserInfoBean> getHolderTemplate(View view, int viewType) {
        return new RankUserViewHolder(view, this);
    }

    @Override
    public int getViewType(Context context, int position) {
        return R.layout.fragment_rank_user_item;
    }
}
