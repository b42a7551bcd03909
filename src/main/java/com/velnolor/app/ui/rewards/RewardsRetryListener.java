/*
 * Retry callback for the rewards screen: each retry asks the fragment's view model to emit the ad
 * reward claim again, which emits nothing when no unseen ad is held.
 */
package com.velnolor.app.ui.rewards;

import widget.OnRetryListener;

public final class RewardsRetryListener implements OnRetryListener {
    public final RewardsFragment fragment;

    public RewardsRetryListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        final RewardsFragment fragment = this.fragment;

        RewardsViewModel model = fragment.getMissionViewModel();

        model.emitRewardClaim();
    }
}
