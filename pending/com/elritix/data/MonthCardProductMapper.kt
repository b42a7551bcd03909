/*
 * Converts a network MonthCardProductModel into the app's MonthCardProduct. Its two lists, monthly
 * cards and plain cards, are mapped element by element, keeping order and size.
 */
package com.elritix.data

import app.model.CardItem
import app.model.MonthCardProduct
import app.model.MonthlyCardItem
import com.elritix.data.network.model.MonthCardProductModel

internal object MonthCardProductMapper : (MonthCardProductModel) -> MonthCardProduct {
    override fun invoke(model: MonthCardProductModel): MonthCardProduct = MonthCardProduct(
        monthlyCardList = model.monthlyCardList.map { monthlyCardItem ->
            monthlyCardItem.run {
                // Arguments are passed by position inside run, so they must follow
                // MonthlyCardItem's constructor order exactly. Swapping two fields of the same
                // type would still compile but put the values in the wrong fields.
                MonthlyCardItem(
                    id,
                    productId,
                    name,
                    desc,
                    coinNum,
                    premium,
                    prize,
                    price,
                    priceValue,
                    currencyCode,
                    originalPrice,
                    days,
                    status,
                    expired,
                    dailyReceive,
                    discount,
                    discountDays,
                    badgeText,
                    badgeColor,
                    isOpenVip,
                    vipPremium,
                    isActivity,
                    expiryTime,
                    coinUnit,
                    isFirst,
                    isShow
                )
            }
        },
        cardList = model.cardList.map { cardItem ->
            cardItem.run {
                // These are also positional: dailyReceive, productId, expired, cardType, title,
                // desc, status, remainDays must match CardItem's constructor order.
                CardItem(
                    dailyReceive,
                    productId,
                    expired,
                    cardType,
                    title,
                    desc,
                    status,
                    remainDays
                )
            }
        }
    )
}
