package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A WeChat Pay order as the server returns it: the app-pay parameters under "payload". A missing
 * key leaves the detail null (WechatPayModelJsonAdapter then uses the defaults constructor).
 */
@JsonClass(generateAdapter = true)
class WechatPayModel(
    @Json(name = "payload")
    @JvmField val payload: WechatPaylDetailModel? = null
) {
    /** The payload under the name the order mapper reads. */
    val detail: WechatPaylDetailModel? get() = payload
}
