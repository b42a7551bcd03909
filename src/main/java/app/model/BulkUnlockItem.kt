package app.model

/**
 * One choice of the bulk unlock (chapter download) list, mapped from ChapterDownloadItemModel: how
 * many chapters it unlocks and from which chapter, the discount and its texts, and the prices.
 */
data class BulkUnlockItem(
    val id: Int,
    val title: String,
    val titleDesc: String,
    val number: Int,
    val discount: Float,
    val discountDesc: String,
    val tips: Int,
    val originalPrice: Int,
    val realPrice: Int,
    val discountDescZh: String,
    val chapterId: Int
) {
    /** Set by the download screen's model once it knows the item's chapters are all downloaded. */
    var downloaded: Boolean = false

    // The chapter count, last chapter and price under the names the download screen reads.
    val count: Int get() = number
    val endChapterId: Int get() = chapterId
    val price: Int get() = realPrice
}
