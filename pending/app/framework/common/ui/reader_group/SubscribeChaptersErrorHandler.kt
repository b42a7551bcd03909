package app.framework.common.ui.reader_group

import util.requireNotNullValue
import util.toResolvedError
import kotlin.Pair

/**
 * Reports each failure on ratingSubject as a Pair of its resolved code and description.
 */
internal class SubscribeChaptersErrorHandler(private val viewModel: BookReaderViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val subject = viewModel.ratingSubject
        it.requireNotNullValue()
        val code = it.toResolvedError().code
        val desc = it.toResolvedError().desc
        subject.onNext(Pair(code, desc))
    }
}
