package com.velnolor.app.ui.main

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the tab page for each index the bottom navigation selects (MainFragment collects the main
 * view model's shelf stream with it), and marks that tab in the bar. The pages come from MainTabAdapter, attached on the first
 * index; they are switched without a swipe animation and not by swiping.
 */
class MainPageCollector(private val fragment: MainFragment, private val kind: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val pager = fragment.binding.mainPager
        if (pager.adapter == null) {
            pager.isUserInputEnabled = false
            pager.offscreenPageLimit = 1
            pager.adapter = MainTabAdapter(fragment)
        }
        pager.setCurrentItem(value, false)
        fragment.binding.navigation.setSelectedIndex(value)
    }
}
