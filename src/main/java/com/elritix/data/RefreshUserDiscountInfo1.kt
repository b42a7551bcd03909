/*
 * Stores a fresh discount info response as JSON under the caller's key, then invalidates
 * user_discount_info in RxStore.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.DiscountInfoModel
import com.elritix.data.network.model.DiscountInfoModelJsonAdapter

internal class RefreshUserDiscountInfo1(
    private val repository: UserDataRepository,
    private val key: String
) : Function1<DiscountInfoModel, Unit> {
    override fun invoke(model: DiscountInfoModel) {

        repository.source.cache.apply {
            putString(key, DiscountInfoModelJsonAdapter(client.serializer).toJson(model))

            // Invalidating after putString means anything that reloads on invalidation reads the
            // new JSON.
            RxStore.invalidate("user_discount_info")
        }
    }
}
