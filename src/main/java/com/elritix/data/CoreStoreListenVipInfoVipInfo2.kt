/*
 * Sets coreStore.isMigrated from each UserVipOwner: true only when autoRenewing is set and skuId
 * is not blank.
 */
package com.elritix.data

import app.model.UserVipOwner

internal class CoreStoreListenVipInfoVipInfo2(
    private val coreStore: CoreStore
) : Function1<UserVipOwner, Unit> {
    override fun invoke(vipOwner: UserVipOwner) {
        coreStore.isMigrated = vipOwner.autoRenewing && vipOwner.skuId.isNotBlank()
    }
}
