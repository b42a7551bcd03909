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
    @JvmField val discount: Float,
    val discountDesc: String,
    val tips: Int,
    val originalPrice: Int,
    val realPrice: Int,
    val discountDescZh: String,
    val chapterId: Int
) {
    /** Set by the download screen's model once it knows the item's chapters are all downloaded. */
    @JvmField var downloaded: Boolean = false

    // The chapter count (chapter_num), last chapter and price under the names the download screen
    // reads; number (the server's count) is how many of those chapters are still locked.
    val count: Int get() = id
    val lockCount: Int get() = number
    val endChapterId: Int get() = chapterId
    @JvmField val price: Int = realPrice

    // The download list's names (read as fields): the option's chapter count (-1: the whole book)
    // and how many of them are still locked.
    @JvmField val chapterNum: Int = id
    @JvmField val size: Int = number
}
