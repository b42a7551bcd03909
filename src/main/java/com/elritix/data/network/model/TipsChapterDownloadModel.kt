package com.elritix.data.network.model

/**
 * The download tip's offer for a book's chapters: the discount rate, the relief text shown with it
 * and whether the whole book is bought at once (TipsChapterDownloadMapper reads it).
 */
data class TipsChapterDownloadModel(
    val discount: Float = 0f,
    val discountRelief: String = "",
    val wholeSubscribe: Int = 0
)
