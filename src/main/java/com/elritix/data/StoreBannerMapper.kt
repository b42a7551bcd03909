/*
 * Copies each BannerModel field for field into a domain Banner and keeps the list order; an empty
 * list maps to an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.BannerModel
import model.Banner

object StoreBannerMapper : (List<BannerModel>) -> List<Banner> {
    override fun invoke(banners: List<BannerModel>): List<Banner> {
        return banners.map {
            Banner(
                it.id,
                it.title,
                it.image,
                it.link,
                it.type,
                it.sort,
                it.remark
            )
        }
    }
}
