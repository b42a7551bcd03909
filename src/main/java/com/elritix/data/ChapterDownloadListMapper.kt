/*
 * Turns a chapter download list response into ChapterDownloadList, mapping each chapter entry to a
 * BulkUnlockItem and passing three response flags straight through.
 */
package com.elritix.data

import app.model.BulkUnlockItem
import app.model.ChapterDownloadList
import com.elritix.data.network.model.ChapterDownloadListModel

internal object ChapterDownloadListMapper : (ChapterDownloadListModel) -> ChapterDownloadList {
    /**
     * The last three arguments are positional, so their order must match the ChapterDownloadList
     * constructor; inside each item, id holds chapterNum while chapterId keeps the chapter id.
     */
    override fun invoke(model: ChapterDownloadListModel): ChapterDownloadList = ChapterDownloadList(
        model.data.map { c ->
            BulkUnlockItem(
                id = c.chapterNum,
                title = c.chapterTitle,
                titleDesc = c.chapterCodeDesc,
                number = c.count,
                discount = c.discount,
                discountDesc = c.discountRelief,
                tips = c.ifDiscountPrice,
                originalPrice = c.originPrice,
                realPrice = c.realPrice,
                discountDescZh = c.discountReliefZH,
                chapterId = c.chapterId
            )
        },
        model.wholeSubscribe,
        model.dedicatedPremium,
        model.defaultSelected
    )
}
