/*
 * Carries a RewardsFragment reference under the RewardsMarker interface.
 */
package com.velnolor.app.ui.rewards;

public final class RewardsFragmentHolder implements RewardsMarker {
    public final RewardsFragment fragment;

    public RewardsFragmentHolder(RewardsFragment fragment) {
        this.fragment = fragment;
    }
}
