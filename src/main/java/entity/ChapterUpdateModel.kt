package entity

/**
 * The subscribe row the reader stores for a chapter it has just unlocked: entire (false for one
 * chapter), bookId, chapterId, userId, in the order of the subscribe insert.
 */
typealias ChapterUpdateModel = ChapterRecord
