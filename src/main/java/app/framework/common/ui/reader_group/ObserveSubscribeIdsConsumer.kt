/*
 * Merges each subscription's chapter IDs into subscribedChapterIds, which only grows here, and
 * sets isLocked when subscribeAll is true without ever clearing it. It then emits Unit on
 * subscribeSubject.
 */
package app.framework.common.ui.reader_group

import app.model.BookSubscription

/**
 * 将订阅的章节 ID 加入集合，全本订阅时置位标记，并通知订阅状态更新
 */
internal class ObserveSubscribeIdsConsumer(
    private val viewModel: BookReaderViewModel
) : (BookSubscription) -> Unit {
    override fun invoke(it: BookSubscription) {
        viewModel.subscribedChapterIds.run {
            addAll(it.ids)
        }
        if (it.subscribeAll) viewModel.isLocked = true
        viewModel.subscribeSubject.onNext(Unit)
    }
}
