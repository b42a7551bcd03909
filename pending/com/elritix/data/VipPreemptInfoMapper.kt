/*
 * Copies status, expiry and remaining time from a network VipPreemptInfoModel into an app
 * VipPreemptInfo, with expiryTime landing in expireTime.
 */
package com.elritix.data

import app.model.VipPreemptInfo
import com.elritix.data.network.model.VipPreemptInfoModel

internal object VipPreemptInfoMapper : (VipPreemptInfoModel) -> VipPreemptInfo {
    override fun invoke(model: VipPreemptInfoModel): VipPreemptInfo {
        return VipPreemptInfo(
            status = model.status,
            expireTime = model.expiryTime,
            remainingTime = model.remainingTime
        )
    }
}
