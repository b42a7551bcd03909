/*
 * Reads the cached VIP owner for the current user and maps it with mapVipOwner, returning null
 * when nothing is cached.
 */
package com.elritix.data

import app.model.UserVipOwner
import app.util.ModelMappersKt

internal class CoreStoreListenVipInfoVipInfo1(
    private val coreStore: CoreStore
) : Function0<UserVipOwner?> {
    override fun invoke(): UserVipOwner? {
        // The key depends on the current userId, e.g. userId 42 gives "vip_detail_info:user:42".
        val id = "vip_detail_info:user:${coreStore.userId}"
        val d = coreStore.cache.getUserVipOwner(id)
        return d?.let { ModelMappersKt.mapVipOwner(it) }
    }
}
