/*
 * Turns an ActAllListModel into an ActivityPage by mapping each list item with
 * ModelMappersKt.mapActAll and passing nextId through unchanged.
 */
package com.elritix.data

import model.ActivityPage
import app.util.ModelMappersKt
import com.elritix.data.network.model.ActAllListModel

internal object ActAllListMapper : (ActAllListModel) -> ActivityPage {
    override fun invoke(model: ActAllListModel): ActivityPage {
        return ActivityPage(model.list.map { ModelMappersKt.mapActAll(it) }, model.nextId)
    }
}
