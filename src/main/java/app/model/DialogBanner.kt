package app.model

/** The banner of a recommendation dialog; a tap opens url. */
class DialogBanner(val url: String, val title: String, val imageUrl: String)
