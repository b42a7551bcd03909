/*
 * Pager adapter that makes one RankingFragment per entry of items, at that entry's position.
 */
package com.velnolor.app.ui.ranking

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elritix.domain.model.RankingTab

/**
 * The ranking pager: one RankingFragment per ranking group, told its group by rank_group_id.
 */
class DiscoverPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Assigning a new list does not notify the adapter.
     */
    var items: List<RankingTab> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = RankingFragment().apply {
        // The group id is read from items at creation time, so items must still cover the
        // position.
        arguments = bundleOf("rank_group_id" to items[position].rankGroupId)
    }
}
