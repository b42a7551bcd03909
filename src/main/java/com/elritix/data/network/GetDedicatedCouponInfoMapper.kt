/*
 * Unwraps a DedicatedCouponInfoModel response to its data payload, leaving the wrapper behind.
 */
package com.elritix.data.network

import com.elritix.data.network.model.DedicatedCouponInfoModel
import com.elritix.data.network.model.DedicatedDataModel

internal object GetDedicatedCouponInfoMapper : (DedicatedCouponInfoModel) -> DedicatedDataModel {
    override fun invoke(it: DedicatedCouponInfoModel) = it.data
}
