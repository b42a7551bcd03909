package com.elritix.data

import app.model.BookInfo
import app.model.EndPageChapterContent
import app.util.ImageMapper
import com.elritix.data.network.model.EndPageBookModel

internal object RecommendDataRepositoryGetEndPageBooks2 : (EndPageBookModel) -> BookInfo {
    override fun invoke(it: EndPageBookModel): BookInfo {
        // Flat copy into BookInfo. A missing cover stays null. Chapters keep ID, title and content
        // in order, and content is taken as currently stored on the model, with no further
        // decoding. The end page model has no class id, vote or user counts; they stay 0. Its
        // position is the sequence, its badge the author label, its recommendation the remark.
        return BookInfo(
            bookId = it.bookId,
            classId = 0,
            bookName = it.name,
            sectionId = it.sectionId,
            subclassId = it.subclassId,
            author = it.authorName,
            intro = it.intro,
            sequence = it.posId,
            wordCount = it.wordCount,
            className = it.subclassName,
            bookSubclass = it.subclassName,
            label = it.label,
            authorName = it.authorName,
            cpName = "",
            score = it.score,
            cover = it.cover?.let { cover -> ImageMapper.toBookCover(cover) },
            readNumber = it.readNumber,
            voteNumber = 0,
            userNum = 0,
            topicBookName = it.lastChapterTitle,
            authorLabel = it.badgeText,
            chapters = it.chapters.map { c ->
                EndPageChapterContent(
                    c.chapterId,
                    c.title,
                    c.content
                )
            },
            rating = it.score.toDouble(),
            remark = it.recommendText
        ).apply {
            continueChapterId = it.continueChapterId
            totalPages = it.totalRows
        }
    }
}
