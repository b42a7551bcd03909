package com.elritix.data.network.model

/**
 * The batch-subscribe options and their total, as its mapper reads them.
 */
data class BatchSubscribeCountModel(
    val list: List<BatchSubscribeCountItemModel> = emptyList(),
    val total: Int = 0
)

/**
 * One batch-subscribe option, as the mapper reads it.
 */
data class BatchSubscribeCountItemModel(
    val id: Int = 0,
    val name: String = "",
    val type: Int = 0
)
