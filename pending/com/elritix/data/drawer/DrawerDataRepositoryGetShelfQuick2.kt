/*
 * Maps a shelf quick list to one DelayedLibraryAction per data entry through n1_2.o0, keeping
 * order; an empty list yields an empty result.
 */
package com.elritix.data.drawer

import com.google.android.gms.measurement.internal.n1_2
import com.elritix.data.drawer.network.model.ShelfQuickListModel
import entity.DelayedLibraryAction

internal object DrawerDataRepositoryGetShelfQuick2 : (ShelfQuickListModel) -> List<DelayedLibraryAction> {
    override fun invoke(it: ShelfQuickListModel): List<DelayedLibraryAction> {
        return it.data.map { n1_2.o0(it) }
    }
}
