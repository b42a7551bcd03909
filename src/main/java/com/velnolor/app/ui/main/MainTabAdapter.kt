/*
 * Supplies the main pager's pages with a fixed count of four. Each position builds a new fragment
 * whenever the adapter asks for one.
 */
package com.velnolor.app.ui.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velnolor.app.ui.discover.DiscoverFragment
import com.velnolor.app.ui.library.LibraryFragment
import com.velnolor.app.ui.mine.MineFragment
import com.velnolor.app.ui.ranking.HomeRankingFragment

/**
 * The four bottom-navigation pages in menu order: 0 bookshelf, 1 discover, 2 ranking, 3 user.
 */
class MainTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 4

    /**
     * Any position other than 0 to 2 yields MineFragment. Raising the count without adding a
     * branch would repeat the user page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> LibraryFragment()
        1 -> DiscoverFragment()
        2 -> HomeRankingFragment()
        else -> MineFragment()
    }
}
