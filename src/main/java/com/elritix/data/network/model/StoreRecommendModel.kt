/*
 * Holds one recommend block of the store page. It may carry books, topics, banners, categories,
 * channels, tags, navigations, rank titles or preferences, each read as a list by Moshi's
 * generated adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreRecommendModel(
    val name: String = "",
    val title: String = "",
    val books: List<BookModel> = emptyList(),
    val topics: List<TopicModel> = emptyList(),
    val banners: List<StoreRecommendBannerModel> = emptyList(),
    val type: Int = 0,
    @Json(name = "limit_time")
    val limitTime: Long = 0L,
    @Json(name = "pos_id")
    val posId: Int = 0,
    @Json(name = "bookclass")
    val category: List<StoreCategoryModel> = emptyList(),
    @Json(name = "bookclass_new")
    val categoryNew: List<StoreCategoryNewModel> = emptyList(),
    @Json(name = "action_name")
    val actionName: String = "",
    val action: String = "",
    @Json(name = "discount_time")
    val discountTime: Long = 0L,
    @Json(name = "next_id")
    val nextId: Int = 0,
    val channels: List<ChannelModel> = emptyList(),
    @Json(name = "top_tags")
    val topTags: List<TopTagModel> = emptyList(),
    val navigations: List<StoreNavigationModel> = emptyList(),
    @Json(name = "show_type")
    val showType: String = "",
    @Json(name = "show_num")
    val showNum: Int = 0,
    @Json(name = "total_num")
    val totalNum: Int = 0,
    @Json(name = "pos_name")
    val posName: String = "",
    @Json(name = "book_rank_title_list")
    val rankTitleList: List<RankTitleModel> = emptyList(),
    @Json(name = "type_list")
    val preferList: List<UserPreferModel> = emptyList()
)

