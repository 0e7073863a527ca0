/*
 * Placeholder screen for the game ad flow that adds only a fixed name on top of its base toolbar
 * fragment.
 */
package com.gg.box.case_.game;

import com.gg.box.callback.game.GameCallbackBase;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.void_.game.GameRewardVideo;

public class GameAdFragment extends BaseToolbarFragment<GameRewardVideo> implements GameCallbackBase {

    @Override
    protected String getName() {
        return "GameAdFragment";
    }
}
