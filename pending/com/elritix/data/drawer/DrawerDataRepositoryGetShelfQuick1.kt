/*
 * A function object holding a DrawerModule and a user id; invoking it with any ShelfQuickListModel
 * throws NullPointerException.
 */
package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.ShelfQuickListModel

internal class DrawerDataRepositoryGetShelfQuick1(
    private val drawerModule: DrawerModule,
    private val userId: Int
) : (ShelfQuickListModel) -> Unit {
    override fun invoke(model: ShelfQuickListModel) {
        throw NullPointerException()
    }
}
