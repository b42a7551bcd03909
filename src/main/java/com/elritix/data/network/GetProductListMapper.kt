/*
 * Reduces a PurchaseWithBannerModel response to just its list of PurchaseProductModel entries.
 */
package com.elritix.data.network

import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.PurchaseWithBannerModel

internal object GetProductListMapper : (PurchaseWithBannerModel) -> List<PurchaseProductModel> {
    override fun invoke(it: PurchaseWithBannerModel) = it.products
}
