/*
 * Converts a network DiscountDetailInfoModel into the app's DiscountDetailInfo, copying the book
 * fields in order and mapping the nested ranks, privileges and banner into app types. It keeps no
 * state, so each result depends only on the argument.
 */
package com.elritix.data

import app.model.DialogBanner
import app.model.DiscountDetailInfo
import app.model.DiscountRank
import app.model.Privilege
import app.util.ModelMappersKt
import com.elritix.data.network.model.DiscountDetailInfoModel

/**
 * Builds the discount detail screen data from a single response.
 */
internal object GetUserDiscountDetailInfo1 : Function1<DiscountDetailInfoModel, DiscountDetailInfo> {
    /**
     * The rank and privilege lists keep the response's order and size, so an empty list maps to an
     * empty list.
     */
    override fun invoke(model: DiscountDetailInfoModel): DiscountDetailInfo {
        // All arguments are positional, so adding or reordering a field in DiscountDetailInfo
        // requires matching changes here.
        return DiscountDetailInfo(
                model.title,
                model.bookId,
                model.cover,
                model.chapterCount,
                model.author,
                model.isFinished,
                model.updateTime,
                model.desc,
                model.status,
                model.category,
                model.tags,
                model.language,
                model.source,
                model.rankList.map {
                    // Creates one DiscountRank per rank entry, copying its six fields by position.
                    DiscountRank(
                            it.reductionCoin,
                            it.reductionChapter,
                            it.date,
                            it.userId,
                            it.siteId,
                            it.userNick
                    )
                },
                model.privilegeList.map {
                    // Each privilege entry keeps only its redId, imageUrl and name.
                    Privilege(
                            it.redId,
                            it.imageUrl,
                            it.name
                    )
                },
                model.banner.run {
                    // Inside run, url, title and imageUrl refer to the banner, so this title is
                    // the banner's, not the book's.
                    DialogBanner(
                            url,
                            title,
                            imageUrl
                    )
                },
                ModelMappersKt.mapStoreRecommend(model.storeRecommend)
        )
    }
}
