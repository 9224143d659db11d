/*
 * Navigation bar with six entries, each dispatched by view id to a route through Router. Purchased
 * courses, collections and watch history need a signed-in user. When nobody is signed in,
 * isLoggedIn opens the default channel instead. Search, VIP and help open without a login check,
 * and search picks its route by whether the channel is a debug build.
 */
package com.velrevex.common.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.ui.base.BaseFragment;
import com.velrevex.common.viewmodel.AppViewModel;

import app.channel.ChannelConfig;
import app.route.Router;

public class NavigationFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        // Marks the fragment user-visible as a side effect of asking for the layout.
        setUserVisibleHint(true);
        return R.layout.common_fragment_navigation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({
            R2.id.tv_purchased, R2.id.tv_search, R2.id.tv_collection, R2.id.tv_record, R2.id.tv_vip,
            R2.id.tv_service
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_purchased) {
            if (isLoggedIn()) {
                Router.create().openPage("/mod_user/purchased_course");
            }
        } else if (id == R.id.tv_search) {
            // Debug channels go to search_tv and all others to search_hd.
            Router.create().openPage(ChannelConfig.isDebug() ? "/mod_zxx/search_tv" : "/mod_zxx/search_hd");
        } else if (id == R.id.tv_collection) {
            if (isLoggedIn()) {
                Router.create().openPage("/mod_user/collections");
            }
        } else if (id == R.id.tv_record) {
            if (isLoggedIn()) {
                Router.create().openPage("/mod_user/watch_history");
            }
        } else if (id == R.id.tv_vip) {
            Router.create().openVipPage();
        } else if (id == R.id.tv_service) {
            Router.create().openHelp();
        }
    }

    /**
     * Not a pure check: returning false also navigates to the default channel, so callers simply
     * skip opening their own page.
     */
    public final boolean isLoggedIn() {
        AppViewModel appViewModel = AppViewModel.requireInstance();
        boolean isLogin = appViewModel.isLoggedIn();
        if (isLogin) {
            return true;
        } else {
            Router.create().openDefaultChannel();
            return false;
        }
    }
}
