package com.elritix.data.network.model

/** The share link the server made for a share token. */
data class ShareTokenInfoModel(val url: String = "")
