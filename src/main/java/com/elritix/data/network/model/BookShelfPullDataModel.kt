package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 书架拉取数据模型
 *
 * @property isFirstPull 是否首次拉取数据
 * @property data 书架上的音频书籍列表
 */
@JsonClass(generateAdapter = true)
data class BookShelfPullDataModel(
    @Json(name = "is_first_pull")
    val isFirstPull: Boolean = false,
    @Json(name = "list")
    val data: List<AudioBookShelfModel> = emptyList()
)
