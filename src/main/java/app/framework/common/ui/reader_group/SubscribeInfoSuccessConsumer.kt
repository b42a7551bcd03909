/*
 * Wraps received chapter subscribe info in a SubscribeInfoSuccess and pushes it onto the view
 * model's recommendSubject.
 */
package app.framework.common.ui.reader_group

import app.model.ChapterSubscribeInfo
import subscription.SubscribeInfoSuccess

internal class SubscribeInfoSuccessConsumer(
    private val owner: BookReaderViewModel,
) : (ChapterSubscribeInfo) -> Unit {
    override fun invoke(info: ChapterSubscribeInfo) {
        owner.recommendSubject.onNext(SubscribeInfoSuccess(info))
    }
}
