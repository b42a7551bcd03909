package app.holder

/**
 * Saves a chapter's paragraph comment counts for the user idClient, stamped with time (the same
 * store saveParagraphComments writes), under the name and argument names the paragraph saver uses.
 */
fun TypedHolder.saveChapterParagraphs(
    bookId: Int,
    chapterId: Int,
    chapterParagraph: Map<String, Int>,
    time: Long,
    idClient: Int
) = saveParagraphComments(bookId, chapterId, chapterParagraph, time, idClient)
