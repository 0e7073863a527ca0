/*
 * Shows play history as a game list driven by PlayHistoryPage, and apart from getName all
 * behaviour comes from GameListFragment.
 */
package com.gg.box.fragment.user;

import com.gg.box.callback.user.GameDetailCallback;
import com.gg.box.case_.game.GameListFragment;
import com.gg.box.void_.account.PlayHistoryPage;

public class UserPlayGameHistoryFragment extends GameListFragment<PlayHistoryPage> implements GameDetailCallback {

    @Override
    protected String getName() {
        return "UserPlayGameHistoryFragment";
    }

}
