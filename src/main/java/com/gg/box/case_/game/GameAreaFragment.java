package com.gg.box.case_.game;

import com.gg.box.callback.game.GameInfoCallback;
import com.gg.box.void_.game.TypedGamePresenter;

/**
 * Game list driven by TypedGamePresenter; only the name is its own.
 */
public class GameAreaFragment extends GameListFragment<TypedGamePresenter> implements GameInfoCallback{

    @Override
    protected String getName() {
        return "GameAreaFragment";
    }
}
