/*
 * Maps a list of network topic models, one to one and in order, to BookTopic objects through the
 * shared mapBookTopic mapper.
 */
package com.elritix.data

import app.model.BookTopic
import app.util.ModelMappersKt
import com.elritix.data.network.model.BookTopicModel

internal object RecommendDataRepositoryGetBookDetailBookTopic1 :
    (List<BookTopicModel>) -> List<BookTopic> {
    override fun invoke(topic: List<BookTopicModel>): List<BookTopic> {
        return topic.map { ModelMappersKt.mapBookTopic(it) }
    }

}
