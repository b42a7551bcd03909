package com.elritix.data.network.model

/**
 * One store banner as served and cached per language, sect, user and channel
 * (StoreBannerSuccessCallback); StoreBannerMapper copies it field by field.
 */
data class BannerModel(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",
    val link: String = "",
    val type: Int = 0,
    val sort: Int = 0,
    val remark: String = ""
)
