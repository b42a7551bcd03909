/*
 * Turns each data entry of a shelf quick list into a DelayedLibraryAction with n1_2.o0, preserving
 * order and count; empty input gives an empty list.
 */
package com.elritix.data.drawer

import com.google.android.gms.measurement.internal.n1_2
import com.elritix.data.drawer.network.model.ShelfQuickListModel
import entity.DelayedLibraryAction

internal object DrawerDataRepositoryGetShelfQuick3 : (ShelfQuickListModel) -> List<DelayedLibraryAction> {
    override fun invoke(it: ShelfQuickListModel): List<DelayedLibraryAction> {
        return it.data.map { n1_2.o0(it) }
    }
}
