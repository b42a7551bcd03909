/*
 * Stores a VipPreemptInfoModel as JSON in the repository holder under a key built from the book
 * id, so each book id has a separate entry. The JSON comes from the Moshi instance of the holder's
 * CacheClient.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.VipPreemptInfoModel
import com.elritix.data.network.model.VipPreemptInfoModelJsonAdapter

internal class VipPreemptInfoSaver(
    private val repository: VipDataRepository,
    private val bookId: Int
) : (VipPreemptInfoModel) -> Unit {
    override fun invoke(info: VipPreemptInfoModel) {
        with(repository.dataComponent.holder) {
            val json = VipPreemptInfoModelJsonAdapter((client as CacheClient).moshi()).toJson(info)
            // For example, book 42 writes to the key vip_preempt_info_42.
            putString("vip_preempt_info_$bookId", json)
        }
    }
}
