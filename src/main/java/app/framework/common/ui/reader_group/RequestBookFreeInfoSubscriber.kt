/*
 * Forwards each received book free info object to the view model's errorSubject unchanged.
 */
package app.framework.common.ui.reader_group

import app.model.BookFreeInfo

internal class RequestBookFreeInfoSubscriber(
    private val owner: BookReaderViewModel,
) : (BookFreeInfo) -> Unit {
    override fun invoke(bookFreeInfo: BookFreeInfo) {
        owner.errorSubject.onNext(bookFreeInfo)
    }
}
