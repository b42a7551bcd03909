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
)
