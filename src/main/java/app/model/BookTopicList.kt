package app.model

/**
 * A book topic (null when the response has none) and its books in server order.
 */
data class BookTopicList(
    val topic: BookTopic?,
    val books: List<TopicBook>
)
