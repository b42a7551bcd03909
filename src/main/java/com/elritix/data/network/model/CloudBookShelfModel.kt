package com.elritix.data.network.model

import cloudbook.CloudBookModel
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonClass

/** A book on the cloud shelf, with its place (order, orderFile, top) on the shelf. */
@JsonClass(generateAdapter = true)
data class CloudBookShelfModel(
    val tid: String = "",
    val name: String = "",
    val sectionId: Int = 0,
    val bookStatus: Int = 0,
    val bookUpdate: Long = 0,
    val bookChapters: Int = 0,
    val lastChapterId: Int = 0,
    val lastChapterTitle: String? = null,
    val isGive: Int = 0,
    val bookCover: ImageModel? = null,
    val bookScore: String? = null,
    val badgeText: String? = null,
    val badgeColor: String? = null,
    val order: Float = 0f,
    val orderFile: Float = 0f,
    val top: Int = 0,
    val vipBookLabel: Int = 0,
    val totalPv: String? = null,
    val className: String? = null,
    val subclassName: String? = null
) : CloudBookModel
