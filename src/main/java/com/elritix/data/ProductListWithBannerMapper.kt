/*
 * Builds a PurchaseWithBanner from the network model. Every product goes through
 * mapPurchaseProduct, and the banner, when present, through mapLinkBanner; a missing banner leaves
 * activityInfo null.
 */
package com.elritix.data

import app.model.PurchaseWithBanner
import app.util.ModelMappersKt

import com.elritix.data.network.model.PurchaseWithBannerModel

internal object ProductListWithBannerMapper : (PurchaseWithBannerModel) -> PurchaseWithBanner {
    override fun invoke(model: PurchaseWithBannerModel): PurchaseWithBanner = PurchaseWithBanner(
        products = model.products.map { ModelMappersKt.mapPurchaseProduct(it) },
        activityInfo = model.banner?.let { ModelMappersKt.mapLinkBanner(it) }
    )
}
