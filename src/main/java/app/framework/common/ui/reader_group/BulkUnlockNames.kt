package app.framework.common.ui.reader_group

import app.model.BulkUnlockItem
import app.model.ChapterDownloadList

/** The option's chapter count (-1: the rest of the book), as the unlock page handlers read it. */
internal val BulkUnlockItem.index: Int
    get() = id

/** The option with another chapter count; its type is not carried over. */
internal fun BulkUnlockItem.copy(index: Int): BulkUnlockItem = copy(id = index)

/** The same list settings with other options. */
internal fun ChapterDownloadList.copy(data: List<BulkUnlockItem>): ChapterDownloadList =
    ChapterDownloadList(data, wholeSubscribe, dedicatedPremium, defaultSelected)
