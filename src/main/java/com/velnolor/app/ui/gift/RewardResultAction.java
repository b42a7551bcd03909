/*
 * Completion callback that publishes a successful reward result, the pair of reward id and amount,
 * to its RewardViewModel.
 */
package com.velnolor.app.ui.gift;


import resource.Resource;

import kotlin.Pair;

import app.util.ModelMappersKt;

public final class RewardResultAction implements io.reactivex.functions.Action {
    public final RewardViewModel owner;
    public final int rewardId;
    public final int amount;

    public RewardResultAction(RewardViewModel rewardViewModel, int i, int i2) {
        this.owner = rewardViewModel;
        this.rewardId = i;
        this.amount = i2;
    }

    @Override
    public final void run() {
        RewardViewModel viewModel = this.owner;
        ModelMappersKt.requireParameterNotNull(viewModel, "this$0");
        Resource o = Resource.success(new Pair<>(this.rewardId, this.amount));
        // rewardResultSubject is a BehaviorSubject, so a subscriber that attaches later still
        // receives this latest result.
        viewModel.rewardResultSubject.onNext(o);
    }
}
