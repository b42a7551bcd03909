/*
 * Handles a catalog result: when it carries a chapter list, the id of its last chapter becomes
 * lastReadChapterId, and the resource is then emitted on the chapter-list subject whether it holds
 * data or not.
 */
package app.framework.common.ui.reader_group

import app.model.CatalogChapter
import resource.Resource

internal class CatalogActionSuccessHandler(private val viewModel: BookReaderViewModel) :
    (Resource<*>) -> Unit {

    override fun invoke(it: Resource<*>) {
        (it.data as List<*>?)?.let { list ->
            (list.lastOrNull() as CatalogChapter?)?.let { last -> viewModel.lastReadChapterId = last.chapterId }
            // Fails early when the current chapter has not been set yet
            viewModel.mCurrentChapter
        }
        // The generic cast is not checked at runtime, so a resource carrying any data type is
        // emitted unchanged.
        @Suppress("UNCHECKED_CAST")
        viewModel.chapterListSubject.onNext(it as Resource<List<CatalogChapter>>)
    }
}
