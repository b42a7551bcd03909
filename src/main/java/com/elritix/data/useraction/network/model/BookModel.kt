package com.elritix.data.useraction.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookModel(
    @Json(name = "book_id")
    val id: Int,
    @Json(name = "section_id")
    val sectionId: Int,
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "book_name")
    val name: String,
    @Json(name = "author_name")
    val authorName: String,
    @Json(name = "book_label")
    val label: String,
    @Json(name = "book_intro")
    val intro: String,
    @Json(name = "book_short_intro")
    val shortIntro: String,
    @Json(name = "book_tags")
    val tags: String,
    @Json(name = "book_update")
    val updateTime: Long,
    @Json(name = "book_chapters")
    val chapterCount: Int,
    @Json(name = "last_chapter_id")
    val lastChapterId: Int,
    @Json(name = "last_chapter_title")
    val lastChapterTitle: String,
    @Json(name = "book_words")
    val wordCount: Int,
    @Json(name = "book_status")
    val status: Int,
    @Json(name = "class_name")
    val className: String,
    @Json(name = "subclass_name")
    val subclassName: String,
    @Json(name = "whole_subscribe")
    val wholeSubscribe: Boolean,
    @Json(name = "vote_number")
    val voteNumber: Int,
    @Json(name = "read_num")
    val readNumber: Int,
    @Json(name = "badge_text")
    val badgeText: String,
    val evaluation: String,
    @Json(name = "book_cover")
    val cover: ImageModel?,
    @Json(name = "book_score")
    val score: Float,
    @Json(name = "book_addon_icon")
    val bookTag: String,
    @Json(name = "book_create_time")
    val createTime: Long,
    val copyright: String,
    val isOriginal: Int,
    @Json(name = "age_class")
    val ageClass: String,
    @Json(name = "author_info")
    val author: AuthorModel?,
    @Json(name = "total_pv")
    val totalPv: String,
    @Json(name = "vip_book_label")
    val vipBookLabel: Int,
    @Json(name = "book_vip")
    val bookVip: Int,
    @Json(name = "is_vip_preempt")
    val isVipPreempt: Int,
    @Json(name = "rank_group_id")
    val rankGroupId: Int?,
    @Json(name = "rank_type")
    val rankType: String?,
    @Json(name = "data_id")
    val dataId: String?
)

