/*
 * When invoked, writes false to the "show_home_tab_ranking_guide" preference through the fragment
 * view model's config source.
 */
package com.velnolor.app.ui.main

import com.elritix.data.SystemRepository

class RankingGuideDismissAction(
        private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            (viewModel.configSource as SystemRepository).local.preferences.putBoolean("show_home_tab_ranking_guide", false)
        }
    }
}
