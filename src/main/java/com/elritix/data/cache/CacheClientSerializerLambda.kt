package com.elritix.data.cache

import cloudbook.CloudBookModel
import com.squareup.moshi.Moshi
import sync.ShelfSyncItem
import support.DownloadTaskRunnable

internal class CacheClientSerializerLambda(
    private val cacheClient: CacheClient
) : () -> Moshi {
    override fun invoke(): Moshi = DownloadTaskRunnable(2).run {

        // Reads both cacheClient adapter values, so they are resolved before this Moshi is created.
        add(CloudBookModel::class.java, cacheClient.adapter.value)
        add(
            ShelfSyncItem::class.java,
            cacheClient.adapterRequest.value
        )
        build()
    }
}
