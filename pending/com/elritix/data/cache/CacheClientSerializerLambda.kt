package com.elritix.data.cache

import cloudbook.CloudBookModel
import com.squareup.moshi.a0_2
import shelfsync.ShelfSyncItem
import support.DownloadTaskRunnable

internal class CacheClientSerializerLambda(
    private val cacheClient: CacheClient
) : () -> a0_2 {
    override fun invoke(): a0_2 = DownloadTaskRunnable(2).run {

        // Reads both cacheClient adapter values, so they are resolved before this a0_2 is created.
        add(CloudBookModel::class.java, cacheClient.adapter.value)
        add(
            ShelfSyncItem::class.java,
            cacheClient.adapterRequest.value
        )
        a0_2(this)
    }
}
