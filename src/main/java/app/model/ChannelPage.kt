package app.model

/** A channel's store page: its title and its blocks (books is the name some screens read). */
data class ChannelPage(val title: String, val items: List<StoreRecommend>) {
    val books: List<StoreRecommend>
        get() = items
}
