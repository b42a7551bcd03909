/*
 * Converts a network topic list model into BookTopicList, made of an optional topic header and the
 * books in that topic. The header is mapped through mapBookTopic only when topicInfo is present,
 * so a missing one gives a null topic rather than an error.
 */
package com.elritix.data

import app.model.BookTopicList
import app.model.TopicBook
import app.util.ImageMapper
import app.util.ModelMappersKt
import com.elritix.data.network.model.BookTopicListModel

internal object RecommendDataRepositoryGetBookTopicList1 :
    (BookTopicListModel) -> BookTopicList {
    override fun invoke(it: BookTopicListModel) = BookTopicList(
        topic = it.topicInfo?.let { ModelMappersKt.mapBookTopic(it) },
        books = it.bookList.map {
            // Each book becomes a TopicBook, in order. Cover is the one field converted, through
            // ImageMapper.toBookCover, and a null cover stays null.
            TopicBook(
                topicBookId = it.topicBookId,
                topicId = it.topicId,
                bookId = it.bookId,
                topicBookName = it.topicBookName,
                classId = it.classId,
                intro = it.intro,
                shortIntro = it.shortIntro,
                sequence = it.sequence,
                label = it.label,
                bookName = it.bookName,
                className = it.className,
                bookSubclass = it.bookSubclass,
                status = it.status,
                wordCount = it.wordCount,
                cover = it.cover?.let { cover -> ImageMapper.toBookCover(cover) },
                voteNumber = it.voteNumber,
                readNumber = it.readNumber,
                userNum = it.userNum
            )
        }
    )

}
