/*
 * Saves a fresh VIP ownership response twice: first to the database through updateVipInfo, then as
 * JSON in the cache under the caller's key.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter

internal class RefreshUserVIPDetailInfo1(
    private val repository: UserDataRepository,
    private val key: String
) : Function1<UserVipOwnerModel, Unit> {
    override fun invoke(model: UserVipOwnerModel) {

        repository.source.database.updateVipInfo(model)
        repository.source.cache.apply {
            putString(key, UserVipOwnerModelJsonAdapter(client.serializer).toJson(model))
            // The store is invalidated only after both writes, so a reload sees the new data.
            RxStore.invalidate("user_detail_vip_info")
        }
    }
}
