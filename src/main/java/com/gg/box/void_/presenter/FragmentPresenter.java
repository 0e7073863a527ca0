package com.gg.box.void_.presenter;

import com.gg.box.callback.game.GameInfoResultCallback;
import com.gg.box.void_.game.BaseGameListPresenter;

/**
 * Declares no members; all behaviour comes from BaseGameListPresenter.
 */
public class FragmentPresenter extends BaseGameListPresenter<GameInfoResultCallback> {

}
