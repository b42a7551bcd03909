/*
 * Builds one page per entry of channels for the Discover pager. Position 0 is always a
 * HomeFragment, whatever its channel holds. Every later position is an ExclusiveFragment that
 * receives that channel's id and name as arguments. channels must be assigned before the pager
 * asks for a count or a page.
 */
package com.velnolor.app.ui.discover;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.velnolor.app.ui.exclusive.ExclusiveFragment;
import com.velnolor.app.ui.home.HomeFragment;

import app.util.ModelMappersKt;
import app.model.DiscoverChannel;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.Pair;

public final class DiscoverPagerAdapter extends FragmentStateAdapter {
    public List<DiscoverChannel> channels;

    public DiscoverPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override // FragmentStateAdapter
    public final Fragment createFragment(int i) {
        // Position 0's channel entry still counts toward getItemCount, but its id and name are
        // never passed on.
        if (i == 0) {
            return new HomeFragment();
        }
        int startPosition = ExclusiveFragment.START_POSITION;
        String channelId = ((DiscoverChannel) this.channels.get(i)).channelId;
        String channelName = ((DiscoverChannel) this.channels.get(i)).name;
        // A null id or name throws here instead of producing a fragment with missing arguments.
        ModelMappersKt.requireParameterNotNull(channelId, "channelId");
        ModelMappersKt.requireParameterNotNull(channelName, "channelName");
        ExclusiveFragment exclusiveFragment = new ExclusiveFragment();
        exclusiveFragment.setArguments(BundleKt.bundleOf(new Pair<>("channel_id", channelId), new Pair<>("channel_name", channelName)));
        return exclusiveFragment;
    }

    @Override
    public final int getItemCount() {
        return this.channels.size();
    }
}
