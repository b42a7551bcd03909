/*
 * Applies a book subscription: its chapter ids join subscribedChapterIds and subscribeSubject
 * fires, and only after that are vipExpireTime and isLocked updated.
 */
package app.framework.common.ui.reader_group

import app.model.BookSubscription

internal class SubscribeIdsConsumer(
    private val owner: BookReaderViewModel,
) : (BookSubscription) -> Unit {
    override fun invoke(subscription: BookSubscription) {
        owner.subscribedChapterIds.addAll(subscription.chapterIds.toList())
        owner.subscribeSubject.onNext(Unit)
        owner.vipExpireTime = subscription.vipExpireTime
        owner.isLocked = subscription.locked
    }
}
