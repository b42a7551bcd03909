/*
 * Applies a book-end relation by recording its chapter as the bookmark, linking the last-read
 * chapter's cached state forward to it, and then emitting the relation.
 */
package app.framework.common.ui.reader_group

import app.model.BookEndRelation

internal class SerializeActionHandler(private val viewModel: BookReaderViewModel) :
        (BookEndRelation) -> Unit {
    override fun invoke(relation: BookEndRelation) {
        // A relation with an empty chapter id is ignored completely, and toInt throws on
        // non-numeric text.
        if (relation.chapterId.isNotEmpty()) {
            viewModel.bookmarkChapterId = relation.chapterId.toInt()
            viewModel.lastReadChapterId?.let {
                viewModel.chapterCache[it]?.nextChapterId = viewModel.bookmarkChapterId
            }
            viewModel.bookmarkSubject.onNext(relation)
        }
    }
}
