/*
 * Reads the current user's VIP info, cached as JSON, and maps it with mapVipInfo; it returns null
 * when nothing is cached.
 */
package com.elritix.data

import app.model.VIPInfo
import app.util.ModelMappersKt
import com.squareup.moshi.JsonAdapter
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.data.network.model.VIPInfoModelJsonAdapter
import util.KeyUtils

internal class GetUserVIPInfo1(private val repository: UserDataRepository) :
    Function0<VIPInfo?> {
    override fun invoke(): VIPInfo? {
        val key = KeyUtils.join("vip_info:user:", repository.source.getUserId())
        val cache = repository.source.cache
        val json = cache.getString(key, "")
        val adapter: JsonAdapter<VIPInfoModel> =
            VIPInfoModelJsonAdapter(cache.client.serializer)
        // An empty or blank string skips parsing, and a null from fromJson also leads to a null
        // result.
        val model = if (json.isNotBlank()) adapter.fromJson(json) else null
        return model?.let { ModelMappersKt.mapVipInfo(it) }
    }
}
