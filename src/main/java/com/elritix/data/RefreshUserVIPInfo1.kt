/*
 * Stores a fresh VIP info response as JSON under the caller's key, then invalidates user_vip_info
 * in RxStore.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.data.network.model.VIPInfoModelJsonAdapter

internal class RefreshUserVIPInfo1(
    private val repository: UserDataRepository,
    private val key: String
) : Function1<VIPInfoModel, Unit> {
    override fun invoke(model: VIPInfoModel) {

        repository.source.cache.apply {
            putString(key, VIPInfoModelJsonAdapter(client.serializer).toJson(model))

            // Invalidation follows the write, so a reload reads the new value.
            RxStore.invalidate("user_vip_info")
        }
    }
}
