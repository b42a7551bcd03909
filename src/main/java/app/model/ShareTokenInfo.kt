package app.model

/** The share link of a share token. */
data class ShareTokenInfo(val url: String)
