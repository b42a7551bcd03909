package com.velnolor.app.ui.rewards.dialog

import config.AdConfig

/**
 * Function object for any (AdConfig) -> Unit click parameter.
 */
internal class MissionAdsDialogEnsureView(
    private val dialog: MissionAdsDialog,
) : (AdConfig) -> Unit {

    override fun invoke(adConfig: AdConfig) {
        // Clicks on ads in this list trigger no action.
    }
}
