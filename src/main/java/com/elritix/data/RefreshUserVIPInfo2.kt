/*
 * Converts the refreshed VIP info response into VIPInfo through mapVipInfo.
 */
package com.elritix.data

import app.model.VIPInfo
import app.util.ModelMappersKt
import com.elritix.data.network.model.VIPInfoModel

internal object RefreshUserVIPInfo2 : Function1<VIPInfoModel, VIPInfo> {
    override fun invoke(model: VIPInfoModel): VIPInfo {
        return ModelMappersKt.mapVipInfo(model)
    }
}
