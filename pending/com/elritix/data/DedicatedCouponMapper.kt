/*
 * Builds CouponData from a dedicated-coupon response, so the result always holds a book and a
 * prize even when the response lacks them.
 */
package com.elritix.data

import app.model.CouponData
import app.model.CouponPrize
import app.model.DedicatedBookInfo
import com.elritix.data.network.model.DedicatedDataModel

internal object DedicatedCouponMapper : (DedicatedDataModel) -> CouponData {
    /**
     * A missing book gives empty strings, count 0 and price 0F; a missing event gives
     * CouponPrize(0, 0, 0).
     */
    override fun invoke(model: DedicatedDataModel): CouponData = CouponData(
        book = model.book?.let { b ->
            DedicatedBookInfo(
                id = b.id,
                count = b.count,
                name = b.name,
                cover = b.cover,
                price = b.price
            )
        } ?: DedicatedBookInfo("", 0, "", "", 0F),
        prize = model.event?.let { e ->
            CouponPrize(
                eventId = e.eventId,
                prizeId = e.prizeId,
                prizeValue = e.prizeValue
            )
        } ?: CouponPrize(0, 0, 0)
    )
}
