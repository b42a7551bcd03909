package com.velnolor.app.ui.home;

import android.view.View;

/** The retry button of the home page's error state: shows loading and asks for the feed again. */
public final class HomeRetryListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeRetryListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getHomeViewModel().requestHomeData(false);
    }
}
