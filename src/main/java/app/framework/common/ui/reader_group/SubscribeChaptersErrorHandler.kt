/*
 * Error callback for loading chapters that publishes the resolved error's code and description as
 * a Pair on the view model's ratingSubject.
 */
package app.framework.common.ui.reader_group

import app.util.ModelMappersKt

import kotlin.Pair

internal class SubscribeChaptersErrorHandler(private val viewModel: BookReaderViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val subject = viewModel.ratingSubject
        ModelMappersKt.requireNotNullValue(it)
        val code = ModelMappersKt.toResolvedError(it).code
        val desc = ModelMappersKt.toResolvedError(it).desc
        subject.onNext(Pair(code, desc))
    }
}
