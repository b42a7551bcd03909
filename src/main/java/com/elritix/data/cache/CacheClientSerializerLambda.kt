package com.elritix.data.cache

import cloudbook.CloudBookModel
import com.squareup.moshi.Moshi
import sync.ShelfSyncItem

internal class CacheClientSerializerLambda(
    private val cacheClient: CacheClient
) : () -> Moshi {
    override fun invoke(): Moshi = Moshi.Builder().run {

        // Reads both cacheClient adapter values, so they are resolved before this Moshi is created.
        add(CloudBookModel::class.java, cacheClient.adapter.value)
        add(
            ShelfSyncItem::class.java,
            cacheClient.adapterRequest.value
        )
        build()
    }
}
