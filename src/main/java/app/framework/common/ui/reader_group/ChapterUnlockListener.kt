/*
 * Handles unlock clicks in the reader by opening payment, reloading the current chapter, or
 * sending a batch subscribe request. The request is built from the view model's chapter list and
 * its purchased-id set. It runs through the shared scheduler transformer and marks the chapters
 * bought in the repository. Then it adds them to the in-memory purchased set and reloads the
 * current chapter. Its disposable is kept in the view model.
 */
package app.framework.common.ui.reader_group

import be.BookClickListener
import com.velnolor.app.ui.payment.dialog.PaymentDialogFragment
import com.elritix.common.transform.SchedulerTransformer
import com.elritix.data.network.request.ChapterBatchModel

internal class ChapterUnlockListener(
    private val fragment: WelvaNoFragment,
) : BookClickListener {
    /**
     * Not logged in opens payment. Period 4 reloads the current chapter. Any other period
     * batch-subscribes, then reloads the current chapter (its text and the new balance).
     */
    override fun invoke(bookId: Int, isLogin: Boolean, isSub: Boolean, period: Int) {
        if (isLogin) {
            if (period == 4) {
                // The chapter id is recorded before loading starts and the reload is requested.
                fragment.pendingUnlockChapterId = fragment.getReaderViewModel().getCurrentChapter().id
                fragment.showLoading(true)
                fragment.getReaderViewModel().reloadCurrentChapter()
            } else {
                // The auto-unlock flag goes to both the view model and the settings panel's switch.
                fragment.getReaderViewModel().autoUnlock.onNext(isSub)
                fragment.readerBinding.readerMenu.setAutoUnlock(isSub)
                val viewModel = fragment.getReaderViewModel()
                // Returns without a request when chapters have not loaded; the auto-unlock flag
                // set above still stays changed.
                val chapters = viewModel.chapters.value?.data ?: return
                val chapterIds = ArrayList<Int>()
                // Ids are collected only when batch unlock is not locked and batchUnlockTime is at
                // or before the current time in seconds; otherwise chapterIds stays empty.
                if (!viewModel.isBatchLocked && viewModel.batchUnlockTime <= System.currentTimeMillis() / 1000) {
                    val purchased = viewModel.purchasedChapterIds
                    // Stays true until the current chapter is reached, so every chapter before it
                    // is skipped.
                    var beforeCurrent = true
                    // Take the current chapter and the paid chapters after it that are not purchased yet
                    for (chapter in chapters) {
                        val id = chapter.id
                        if (id == viewModel.mCurrentChapter.id) {
                            chapterIds.add(id)
                            beforeCurrent = false
                            continue
                        }
                        // Free chapters are skipped. Example: ids 10 paid, 11 current, 12 free, 13
                        // paid and purchased, 14 paid gives [11, 14].
                        if (chapter.price != 0 && !beforeCurrent && !purchased.contains(id)) {
                            chapterIds.add(chapter.id)
                        }
                    }
                }
                // Keeps at most bookId ids from the front: with five collected ids and bookId 3,
                // the first three are sent.
                val ids = chapterIds.subList(0, minOf(bookId, chapterIds.size)).toIntArray()
                val repository = viewModel.repository
                val api = repository.remote.api
                val batchBookId = viewModel.bookId
                val model = ChapterBatchModel(batchBookId, ids, true, 1)
                // The response body is dropped; only success or failure matters, and success marks
                // the ids bought in the repository.
                val completable = api.service.subscribeChapters(model).ignoreElement()
                    .doOnComplete { repository.markChaptersBought(batchBookId, ids) }
                // On success, the ids join purchasedChapterIds before the reload is requested;
                // failures go to subscribeError.
                val disposable = SchedulerTransformer.applySchedulers(completable)
                    .doOnComplete { viewModel.purchasedChapterIds.addAll(ids.toList()) }
                    .doOnComplete { viewModel.reloadCurrentChapter() }
                    .doOnError { viewModel.subscribeError.onNext(it) }
                    .subscribe()
                // Held in the view model's disposables so it can be cleared with them.
                viewModel.disposables.add(disposable)
            }
        } else {
            PaymentDialogFragment.newInstance(
                bookId = fragment.getBookId().toString(),
                source = "reader"
            ).showDialog(fragment.childFragmentManager, "PaymentDialogFragment")
        }
    }
}
