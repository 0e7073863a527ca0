/*
 * Hosts the game-loading screen as two stacked child fragments in one frame: the web view that
 * runs the game and, on top of it, the wait screen with ad and progress. Both children get the
 * same arguments as this fragment, so they read the same game data.
 */
package com.gg.box.case_.game;

import android.view.LayoutInflater;
import android.view.View;

import com.gg.box.callback.game.GameCallbackBase;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.void_.game.GameLoadPresenter;
import com.gg.gamebox.R;

public class GameLoadFragment extends BaseToolbarFragment<GameLoadPresenter> implements GameCallbackBase {

    private GameLoadWaitFragment waitFragment = new GameLoadWaitFragment();
    private GameWebViewFragment webFragment = new GameWebViewFragment();

    @Override
    protected void setupViews(LayoutInflater inflater, View rootView) {
        super.setupViews(inflater, rootView);
    }

    @Override
    protected void onLoadData() {
        webFragment.setArguments(getArguments());
        waitFragment.setArguments(getArguments());
        // Order matters: the web fragment is added first and the wait fragment second, so the wait
        // screen is drawn above the game until it leaves. Committing now runs both adds at once,
        // and the state-loss variant does not throw if state was already saved.
        getChildFragmentManager().beginTransaction()
                .add(R.id.layout_frame, webFragment)
                .add(R.id.layout_frame, waitFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    protected String getName() {
        return "GameLoadFragment";
    }
}
