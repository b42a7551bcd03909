/*
 * Supplies ViewPager2 with one RewardFragment page, built from the reward type and category given
 * at construction.
 */
package com.velnolor.app.ui.gift;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velnolor.app.ui.gift.reward.RewardFragment;

public final class RewardPagerAdapter extends FragmentStateAdapter {
    public final int rewardType;
    public final String category;

    public RewardPagerAdapter(FragmentManager fa, Lifecycle lifecycle, int rewardType, String category) {
        super(fa, lifecycle);
        this.rewardType = rewardType;
        this.category = category;
    }

    @Override
    public final int getItemCount() {
        // Because the count is one, only position 0 is ever requested.
        return 1;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Each call creates a new RewardFragment with the same two arguments, whatever the
        // position.
        return position == 0 ?
                new RewardFragment(rewardType, category)
                :
                new RewardFragment(rewardType, category);
    }
}
