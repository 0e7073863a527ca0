/*
 * Fetches the game category groups and passes them to the view with a shared all-types entry
 * placed first. If the request fails, the view gets null instead of a list.
 */
package com.gg.box.void_.list;

import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.game.GameGroupRequest;
import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.callback.home.GameCategoryCallback;

import java.util.List;

public class GameCategoryPresenter extends TitleBarPresenter<GameCategoryCallback> {

    @Override
    public void onLoadData() {

        executeRequest(new GameGroupRequest(), new ResponseCallback<List<GameCategoryBean>>() {
            @Override
            public void onSuccess(ResponseBean<List<GameCategoryBean>> bean) {

                // Inserting at index 0 makes the all-types entry the first category shown; it
                // changes the response's own list before handing it to the view.
                bean.data.add(0, GameCategoryBean.ALL_TYPE_BEAN);
                view.showCategories(bean.data);
            }

            @Override
            public void onError(ResponseBean<List<GameCategoryBean>> bean) {

                // Null, rather than an empty list, is how the view learns that loading failed.
                view.showCategories(null);
            }
        });
    }
}
