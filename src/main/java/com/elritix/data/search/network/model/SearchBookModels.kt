@file:JvmName("SearchBookModels")

package com.elritix.data.search.network.model

/**
 * A book of the search replies as the main book model (the search model holds the main model's
 * first fields under the same keys; the rest keep their defaults), so the book mapper can map it.
 */
fun BookModel.toNetworkBookModel() = com.elritix.data.network.model.BookModel(
    id = id, sectionId = sectionId, userId = userId, name = name, authorName = authorName,
    label = label, intro = intro, shortIntro = shortIntro, tags = tags, updateTime = updateTime,
    chapterCount = chapterCount, lastChapterId = lastChapterId, lastChapterTitle = lastChapterTitle,
    wordCount = wordCount, status = status, className = className, subclassName = subclassName,
    wholeSubscribe = wholeSubscribe, voteNumber = voteNumber, readNumber = readNumber,
    badgeText = badgeText, evaluation = evaluation, cover = cover, score = score, bookTag = bookTag,
    createTime = createTime, copyright = copyright, isOriginal = isOriginal, ageClass = ageClass,
    author = author, totalPv = totalPv, vipBookLabel = vipBookLabel
)
