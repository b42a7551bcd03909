/*
 * Copies a chapter subscription response into ChapterSubscribeInfo, all twelve fields under
 * unchanged names.
 */
package com.elritix.data

import model.ChapterSubscribeInfo
import com.elritix.data.network.model.ChapterSubscribeInfoModel

internal object ChapterSubscribeInfoMapper : (ChapterSubscribeInfoModel) -> ChapterSubscribeInfo {
    /**
     * A field added to either type must be added here by hand; named arguments make the order of
     * these lines irrelevant.
     */
    override fun invoke(model: ChapterSubscribeInfoModel): ChapterSubscribeInfo = ChapterSubscribeInfo(
        chapterId = model.chapterId,
        chapterTitle = model.chapterTitle,
        chapterPrice = model.chapterPrice,
        chapterContent = model.chapterContent,
        readTips = model.readTips,
        costType = model.costType,
        isNewBook = model.isNewBook,
        originalPrice = model.originalPrice,
        ifDiscountPrice = model.ifDiscountPrice,
        dedicatedPremium = model.dedicatedPremium,
        discount = model.discount,
        discountRelief = model.discountRelief
    )
}
