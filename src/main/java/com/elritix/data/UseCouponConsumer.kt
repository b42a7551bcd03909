/*
 * On a coupon-use response, cancels the data component's pending balance refresh and leaves the
 * popup model unread.
 */
package com.elritix.data

import com.elritix.data.network.model.CouponPopupModel

class UseCouponConsumer(
    private val repository: BenefitsDataRepository
) : (CouponPopupModel) -> Unit {
    override fun invoke(model: CouponPopupModel) {
        repository.dataComponent.cancelBalanceRefresh()
    }
}
