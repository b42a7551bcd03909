/*
 * Converts a book set's purchase info model into the domain BookSetPurchaseInfo. The coin,
 * premium, dedicated premium and total values pass through unchanged, while every entry of the
 * list is rebuilt as a BookSetDetail.
 */
package com.elritix.data.bookset

import bookset.BookSetDetail
import bookset.BookSetPurchaseInfo
import app.util.ImageMapper
import com.elritix.data.bookset.network.model.BookSetPurchaseInfoModel

object BookSetPurchaseInfoMapper : (BookSetPurchaseInfoModel) -> BookSetPurchaseInfo {
    override fun invoke(it: BookSetPurchaseInfoModel): BookSetPurchaseInfo =
        BookSetPurchaseInfo(
            coin = it.coin,
            dedicatedPremium = it.dedicatedPremium,
            list = it.list.map {
                // Each field is copied under the same name, and the cover is the only one
                // transformed: it goes through ImageMapper, and a null cover stays null.
                BookSetDetail(
                    bookAddonIcon = it.bookAddonIcon,
                    bookCover = it.bookCover?.let { cover -> ImageMapper.mapImage(cover) },
                    bookId = it.bookId,
                    bookName = it.bookName,
                    bookScore = it.bookScore,
                    bookStatus = it.bookStatus,
                    bookTags = it.bookTags,
                    bookWords = it.bookWords,
                    className = it.className,
                    discount = it.discount,
                    discountRelief = it.discountRelief,
                    discountText = it.discountText,
                    sectionId = it.sectionId,
                    subclassName = it.subclassName,
                    totalPv = it.totalPv,
                    userId = it.userId,
                    vipBookLabel = it.vipBookLabel,
                    volumeNumber = it.volumeNumber,
                    wholeOriginalPrice = it.wholeOriginalPrice,
                    wholePrice = it.wholePrice,
                )
            },
            premium = it.premium,
            total = it.total
        )
}
