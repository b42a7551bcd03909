/*
 * Reads the current user's discount info, stored as JSON in the key-value cache, and returns it as
 * a DiscountInfo, or null when nothing usable is cached.
 */
package com.elritix.data

import app.model.DiscountInfo
import com.squareup.moshi.JsonAdapter
import com.elritix.data.network.model.DiscountInfoModel
import com.elritix.data.network.model.DiscountInfoModelJsonAdapter
import util.KeyUtils

internal class GetUserDiscountInfo1(private val repository: UserDataRepository) :
    Function0<DiscountInfo?> {
    override fun invoke(): DiscountInfo? {

        val key = KeyUtils.join("discount_info:user:", repository.source.getUserId())
        val cache = repository.source.cache
        val json = cache.getString(key, "")
        val adapter: JsonAdapter<DiscountInfoModel> =
            DiscountInfoModelJsonAdapter(cache.client.serializer)
        // A missing entry comes back as the empty default, which skips the parser and gives null;
        // a blank string does the same.
        val model = if (json.isNotBlank()) adapter.fromJson(json) else null
        // Moshi's fromJson can also return null, which likewise ends as null here.
        return model?.run {
            DiscountInfo(
                discount,
                isBought,
                isExpiry,
                desc,
                expiryTime
            )
        }
    }
}
