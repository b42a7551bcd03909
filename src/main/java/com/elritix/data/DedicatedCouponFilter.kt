/*
 * Tells whether a dedicated-coupon response holds anything: false only when both book and event
 * are null, true if either is present.
 */
package com.elritix.data

import com.elritix.data.network.model.DedicatedDataModel

internal object DedicatedCouponFilter : (DedicatedDataModel) -> Boolean {
    override fun invoke(model: DedicatedDataModel): Boolean = model.book != null || model.event != null
}
