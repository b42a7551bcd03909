package com.elritix.data

import app.model.BookInfo
import app.model.EndPageChapterContent
import app.util.ImageMapper
import com.elritix.data.network.model.EndPageBookModel

internal object RecommendDataRepositoryGetEndPageBooks2 : (EndPageBookModel) -> BookInfo {
    override fun invoke(it: EndPageBookModel): BookInfo {
        // Flat copy into BookInfo. A missing cover stays null. Chapters keep ID, title and content
        // in order, and content is taken as currently stored on the model, with no further
        // decoding.
        return BookInfo(
            bookId = it.bookId,
            classId = it.classId,
            bookName = it.bookName,
            sectionId = it.sectionId,
            subclassId = it.subclassId,
            author = it.author,
            intro = it.intro,
            sequence = it.sequence,
            wordCount = it.wordCount,
            className = it.className,
            bookSubclass = it.bookSubclass,
            label = it.label,
            authorName = it.authorName,
            cpName = it.cpName,
            score = it.score,
            cover = it.cover?.let { cover -> ImageMapper.toBookCover(cover) },
            readNumber = it.readNumber,
            voteNumber = it.voteNumber,
            userNum = it.userNum,
            topicBookName = it.topicBookName,
            authorLabel = it.authorLabel,
            chapters = it.chapters.map { c ->
                EndPageChapterContent(
                    c.chapterId,
                    c.title,
                    c.content
                )
            },
            rating = it.rating,
            remark = it.remark
        )
    }
}
