/*
 * Wraps a failed subscribe-info request as a SubscribeInfoError, with the resolved code and
 * description, and pushes it onto recommendSubject.
 */
package app.framework.common.ui.reader_group

import subscription.SubscribeInfoError
import app.util.ModelMappersKt

internal class SubscribeInfoErrorConsumer(
    private val owner: BookReaderViewModel,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        owner.recommendSubject.onNext(SubscribeInfoError(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc))
    }
}
