package app.model

/**
 * One store banner: its id and title, the image shown, the link opened on a click, and the
 * position, event, group and content fields that go with the banner-click event.
 */
data class BannerData(
    val id: String,
    val title: String,
    val image: String,
    val url: String,
    val type: String,
    val eventId: String,
    val groupId: String,
    val contentType: String,
    val contentId: String
) {
    /** The banner's position, as the visibility and click reports name it. */
    val popPosition: String
        get() = type
}
