package com.gg.box.case_.game;

import com.gg.box.callback.game.GameInfoCallback;
import com.gg.box.void_.game.TypedGameActivity;

/**
 * Game list under TypedGameActivity; only the name is its own.
 */
public class GameAreaFragment extends GameListFragment<TypedGameActivity> implements GameInfoCallback{

    @Override
    protected String getName() {
        return "GameAreaFragment";
    }
}
