/*
 * Handles the result of subscribing to the book. EmptyState is treated as completion and reloads
 * the requested chapter from position 0, ErrorState hides the page info and toasts the error, and
 * any other state is ignored.
 */
package app.framework.common.ui.reader_group

import app.book.db.UiTextUtils
import app.work.support.WorkerUtils
import app.util.UiUtils
import resource.EmptyState
import resource.ErrorState
import resource.Resource

internal class SubscribeBookResultAction(private val fragment: WelvaNoFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (val state = resource.state) {
            EmptyState -> {
                val viewModel = fragment.readerViewModel
                // Clear cached chapter data
                viewModel.chapterCache.evictAll()
                // Both caches are cleared so the reload below cannot return chapter content cached
                // before the subscription.
                viewModel.downloadCache.evictAll()
                // requestedChapterId is passed as the chapter id for the reload.
                val chapterId = fragment.requestedChapterId
                fragment.setPageInfoVisible(true)
                viewModel.requestChapter(0L, chapterId, true)
                // The book download is queued with the second argument false while a purchase is
                // still pending.
                WorkerUtils.enqueueDownloadBook(fragment.bookId, !fragment.hasPendingPurchase)
            }

            is ErrorState -> {
                fragment.setPageInfoVisible(false)
                UiUtils.showToast(
                    fragment.requireContext(),
                    UiTextUtils.errorMessage(fragment.requireContext(), state.message, state.code)
                )
            }
        }
    }
}
