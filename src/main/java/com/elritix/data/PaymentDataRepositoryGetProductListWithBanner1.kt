package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import model.PurchaseWithBanner
import app.util.ModelMappersKt
import app.util.ModelMappersKt.mapPurchaseProduct

/**
 * Builds a PurchaseWithBanner from a PurchaseWithBannerModel, mapping each product with
 * mapPurchaseProduct and the banner with mapLinkBanner.
 */
internal object PaymentDataRepositoryGetProductListWithBanner1 : Function1<PurchaseWithBannerModel, PurchaseWithBanner> {
    override fun invoke(it: PurchaseWithBannerModel): PurchaseWithBanner {
        // A null banner stays null rather than being mapped; the products list keeps its order.
        return PurchaseWithBanner(it.products.map { p -> mapPurchaseProduct(p) }, it.banner?.let { ModelMappersKt.mapLinkBanner(it) })
    }
}
