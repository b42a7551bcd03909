package com.elritix.data.network.model

/**
 * A book's batch-subscribe info, as its mapper reads it.
 */
data class BatchSubscribeInfoModel(
    val id: Int = 0,
    val name: String = "",
    val cover: String = "",
    val author: String = "",
    val status: Int = 0,
    val price: Int = 0,
    val count: Int = 0,
    val ready: Boolean = false
)
