package com.velnolor.app.ui.main

import com.elritix.data.SystemRepository

/**
 * Once the ranking guide is dismissed it is not shown again.
 */
class RankingGuideDismissListener(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel.configSource as SystemRepository).store.preferences
            .putBoolean("show_home_tab_ranking_guide", false)
    }
}
