/*
 * Holds three lists of BenefitsListModel and an optional banner. When a key is absent from the
 * JSON, its list defaults to empty and the banner defaults to null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BenefitsModel(
        @Json(name = "welfare_list")
        val welfareList: List<BenefitsListModel> = emptyList(),
        @Json(name = "once_welfare_list")
        val onceList: List<BenefitsListModel> = emptyList(),
        @Json(name = "reuse_welfare_list")
        val reuseList: List<BenefitsListModel> = emptyList(),
        @Json(name = "banner")
        val banner: LinkBannerModel? = null
)
