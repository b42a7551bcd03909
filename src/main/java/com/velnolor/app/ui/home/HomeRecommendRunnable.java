package com.velnolor.app.ui.home;


import app.util.ModelMappersKt;

import io.reactivex.functions.Action;

import resource.Resource;

public final class HomeRecommendRunnable implements Action {
    public final HomeViewModel viewModel;

    public HomeRecommendRunnable(HomeViewModel homeViewModel) {
                this.viewModel = homeViewModel;
            }

    /**
     * Each run pushes the Resource from Resource.empty() to homeSubject. A null viewModel is rejected
     * before anything is emitted.
     */
    @Override
    public final void run() {
        HomeViewModel homeViewModel = viewModel;
        ModelMappersKt.requireParameterNotNull(homeViewModel, "this$0");
        Resource resource = Resource.empty();
        homeViewModel.homeSubject.onNext(resource);
    }
}
