package com.elritix.data.network.model

/**
 * A book of the limited-free list as its mapper reads it (a missing cover gives an empty cover).
 */
data class LimitedFreeBookModel(
    val id: Int = 0,
    val limitTime: Long = 0,
    val name: String = "",
    val cover: BookCoverModel? = null,
    val subcategory: String = "",
    val sectionId: Int = 0,
    val wordCount: Int = 0,
    val status: Int = 0,
    val intro: String = "",
    val limitEndTime: Long = 0,
    val score: Float = 0f
)
