/*
 * Acts as a one-argument function that converts each SelectedModel to Selected through
 * mapSelected, preserving order; an empty list maps to an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedModel
import model.Selected
import app.util.ModelMappersKt.mapSelected

internal object BoutiqueDataRepositoryGetBoutiqueList1 : (List<SelectedModel>) -> List<Selected> {
    override fun invoke(it: List<SelectedModel>): List<Selected> {
        return it.map { p -> mapSelected(p) }
    }
}
