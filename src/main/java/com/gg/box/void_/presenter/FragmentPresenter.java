package com.gg.box.void_.presenter;

import com.gg.box.callback.game.GameInfoResultCallback;
import com.gg.box.void_.game.BaseGameActivity;

/**
 * Declares no members; all behaviour comes from BaseGameActivity.
 */
public class FragmentPresenter extends BaseGameActivity<GameInfoResultCallback> {

}
