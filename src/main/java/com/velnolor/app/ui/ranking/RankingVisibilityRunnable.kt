package com.velnolor.app.ui.ranking

/**
 * Runs once before the ranking list is next drawn after a resume: while the page is attached and
 * shown, the impressions are counted afresh.
 */
class RankingVisibilityRunnable(private val fragment: RankingFragment) : Runnable {
    override fun run() {
        if (!fragment.isDetached && fragment.isVisible) {
            fragment.epoxyVisibilityTracker.clearVisibilityStates()
            fragment.epoxyVisibilityTracker.requestVisibilityCheck()
        }
    }
}
