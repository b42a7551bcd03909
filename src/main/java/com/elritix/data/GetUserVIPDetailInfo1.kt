/*
 * Looks up the cached VIP ownership record for the current user and maps it with mapVipOwner,
 * returning null when the cache has none.
 */
package com.elritix.data

import app.model.UserVipOwner
import app.util.ModelMappersKt
import util.ObjectUtils

internal class GetUserVIPDetailInfo1(private val repository: UserDataRepository) :
    Function0<UserVipOwner?> {
    override fun invoke(): UserVipOwner? {
        val key = ObjectUtils.concatWithInt("vip_detail_info:user:", repository.source.getUserId())
        return repository.source.cache.getUserVipOwner(key)?.let { ModelMappersKt.mapVipOwner(it) }
    }
}
