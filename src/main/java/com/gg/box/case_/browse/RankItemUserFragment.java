/*
 * User ranking list: a PullRecyclerFragment over UserInfoBean items driven by UserRankPresenter,
 * whose only change is the adapter. RankUserAdapter draws the rows and sends item clicks back to
 * this fragment.
 */
package com.gg.box.case_.browse;

import com.gg.box.rank.RankUserAdapter;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.void_.list.UserRankPresenter;
import com.gg.box.case_.fragment.PullRecyclerFragment;
import com.gg.box.callback.home.UserInfoCallback;
import com.gg.box.widget.recycler.ListAdapter;

public class RankItemUserFragment extends PullRecyclerFragment<UserRankPresenter, UserInfoBean>
        implements UserInfoCallback {

    ////////////////////////////////////////////////////////////////////////////
    //---------------------------------- RecyclerView --------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected ListAdapter<UserInfoBean> createAdapter() {
        // The value setItemClickListener returns is used as the adapter, and this fragment is its
        // click listener.
        return new RankUserAdapter().setItemClickListener(this);
    }

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Utils --------------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected String getName() {
        return "RankItemUserFragment";
    }
}
