/*
 * Converts a network DiscountProductModel into the app's DiscountProduct. Scalar fields and the
 * image list are copied as they are, while each rank and privilege entry is rebuilt into its app
 * type.
 */
package com.elritix.data

import app.model.DiscountProduct
import app.model.DiscountRank
import app.model.Privilege
import com.elritix.data.network.model.DiscountProductModel

internal object DiscountProductMapper : (DiscountProductModel) -> DiscountProduct {
    override fun invoke(model: DiscountProductModel): DiscountProduct = DiscountProduct(
        skuId = model.skuId,
        currencyCode = model.currencyCode,
        coinName = model.coinName,
        price = model.price,
        averageReduction = model.averageReduction,
        ruleDesc = model.ruleDesc,
        discountRank = model.discountRank.map { rank ->
            DiscountRank(rank.id, rank.coin, rank.price, rank.premium, rank.discount, rank.desc)
        },
        imageUrl = model.imageUrl,
        privileges = model.privileges.map { privilege ->
            Privilege(privilege.icon, privilege.title, privilege.desc)
        },
        images = model.images
    )
}
