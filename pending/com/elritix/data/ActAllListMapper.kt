package com.elritix.data

import app.model.ActAllList
import app.util.ModelMappersKt
import com.elritix.data.network.model.ActAllListModel

object ActAllListMapper : (ActAllListModel) -> ActAllList {
    override fun invoke(model: ActAllListModel): ActAllList {
        // nextId is carried over unchanged next to the mapped items.
        return ActAllList(model.list.map { ModelMappersKt.mapActAll(it) }, model.nextId)
    }
}
