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
    @JvmField val originalPrice: Int,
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

    // The reader's unlock page names: the chapter count the option unlocks, its type (set by the
    // reader from the chapter's unlock hint; 4 is the whole book), the selection key the list's
    // defaultSelected (default_selected_number) is matched against, the first value the unlock
    // button hands the unlock listener (which caps the chapters it buys by it: the option's chapter
    // count) and the coins the option costs.
    @JvmField val chapterCount: Int = id
    @JvmField var type: Int = 0
    val selected: Int get() = id
    val coinPrice: Int get() = id
    val requiredCoin: Int get() = realPrice

    // The download list's names (read as fields): the option's chapter count (-1: the whole book)
    // and how many of them are still locked.
    @JvmField val chapterNum: Int = id
    @JvmField val size: Int = number

    /** The option's chapter, under the name the reader reads when it refreshes after a bulk unlock. */
    val pageIndex: Int get() = chapterId
}
