/*
 * Builds a BatchSubscribeCount from the network model. Each list entry becomes a
 * BatchSubscribeItem that carries only id, name and type, in the same order, and the total is
 * copied across unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.BatchSubscribeCountModel
import model.BatchSubscribeCount
import model.BatchSubscribeItem

internal object BookDataRepositoryGetBatchSubscribeCount1 : (BatchSubscribeCountModel) -> BatchSubscribeCount {
        override fun invoke(model: BatchSubscribeCountModel) =
            BatchSubscribeCount(model.list.map {
                BatchSubscribeItem(
                    it.id,
                    it.name,
                    it.type
                )
            }, model.total)
    }
