/*
 * Copies each card in a FuelPackageCardModel into a FuelPackageCardDetail, field by field and in
 * order, and wraps the list in a FuelPackageCard.
 */
package com.elritix.data

import app.model.FuelPackageCard
import app.model.FuelPackageCardDetail
import com.elritix.data.network.model.FuelPackageCardModel

object FuelPackageCardsMapper : (FuelPackageCardModel) -> FuelPackageCard {
    override fun invoke(model: FuelPackageCardModel): FuelPackageCard {
        return FuelPackageCard(model.cards.map {
            // The arguments are positional, so productId, currency, priceValue, coin, premium and
            // type must stay in the constructor's order.
            FuelPackageCardDetail(
                it.productId,
                it.currency,
                it.priceValue,
                it.coin,
                it.premium,
                it.type
            )
        })
    }
}
