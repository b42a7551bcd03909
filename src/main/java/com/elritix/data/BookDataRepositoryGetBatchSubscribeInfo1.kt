/*
 * Copies the eight fields of a BatchSubscribeInfoModel into a new BatchSubscribeInfo. The
 * constructor is called positionally, so reordering either class's parameters would silently put
 * values in the wrong fields.
 */
package com.elritix.data

import com.elritix.data.network.model.BatchSubscribeInfoModel
import model.BatchSubscribeInfo

internal object BookDataRepositoryGetBatchSubscribeInfo1 :
        (BatchSubscribeInfoModel) -> BatchSubscribeInfo {
        override fun invoke(model: BatchSubscribeInfoModel) =
            BatchSubscribeInfo(
                model.id,
                model.name,
                model.cover,
                model.author,
                model.status,
                model.price,
                model.count,
                model.ready
            )
    }
