/*
 * Extracts the items from a Benefits reply and marks each one selected.
 */
package com.velnolor.app.ui.reader

import app.model.BenefitItem
import app.model.Benefits

internal object RequestReusedMissionMapper : (Benefits) -> List<BenefitItem> {

    override fun invoke(it: Benefits): List<BenefitItem> {
        return it.items.map {

            // Each item is changed in place, so the original objects are marked, not copies.
            it.selected = true
            it
        }
    }
}
