package com.elritix.data.network.model

/**
 * A topic's title and its recommend sections, as its mapper reads them.
 */
data class TopicRecommendModel(
    val title: String = "",
    val data: List<StoreRecommendModel> = emptyList()
)
