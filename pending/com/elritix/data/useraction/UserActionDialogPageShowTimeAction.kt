/*
 * Sets the stored show time for the id given at construction to zero on any page event, ignoring
 * the event itself.
 */
package com.elritix.data.useraction

import event.PageEvent

class UserActionDialogPageShowTimeAction(
    private val repository: UserActionDialogDataRepository,
    private val id: Int
) : (PageEvent) -> Unit {
    override fun invoke(event: PageEvent) {
        repository.dataHolder.dao.updateShowTime(id, 0)
    }

}
