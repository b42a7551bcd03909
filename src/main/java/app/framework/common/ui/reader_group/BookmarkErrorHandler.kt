/*
 * Reports a failed bookmark load as an error Resource on bookmarkSubject, with the resolved
 * error's code and description.
 */
package app.framework.common.ui.reader_group

import resource.Resource
import app.util.ModelMappersKt

internal class BookmarkErrorHandler(
    private val owner: BookReaderViewModel,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        owner.bookmarkSubject.onNext(
            Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc)
        )
    }
}
