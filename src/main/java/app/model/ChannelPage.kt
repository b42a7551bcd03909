package app.model

/**
 * A channel's store page: its title and its blocks (books is the name some screens read). Open so
 * that entity.SubRecommend, the page the recommendation mappers build, is one.
 */
open class ChannelPage(val title: String, val items: List<StoreRecommend>) {
    val books: List<StoreRecommend>
        get() = items
}
