/*
 * Ranked user list that extends PagedListPresenter directly with UserInfoBean items, because the
 * game list base is bound to GameInfoBean. Each load starts one UserSortRequest attached to the
 * current activity.
 */
package com.gg.box.void_.list;

import com.gg.box.api.game.UserSortRequest;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.presenter.base.PagedListPresenter;
import com.gg.box.callback.home.UserInfoCallback;

public class UserRankPresenter extends PagedListPresenter<UserInfoCallback, UserInfoBean> {

    /**
     * The page number is not sent; every call issues the same request and fills the list through
     * listCallback.
     */
    @Override
    protected void loadPage(int page) {

        UserSortRequest request = new UserSortRequest();
        request.attach(activity);
        request.setCallback(listCallback);
        request.start();
    }
}
