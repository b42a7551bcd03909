/*
 * Saves a chapter's paragraph map to the repository cache for the book and chapter given at
 * construction.
 */
package com.elritix.data

internal class ParagraphCommentsSaver(
    private val repo: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : (Map<String, Int>) -> Unit {
    /**
     * Each call adds the current clock time and the repository's idClient to the save.
     */
    override fun invoke(map: Map<String, Int>) {
        repo.sources.cache.saveChapterParagraphs(
            bookId = bookId,
            chapterId = chapterId,
            chapterParagraph = map,
            time = System.currentTimeMillis(),
            idClient = repo.sources.idClient
        )
    }
}
