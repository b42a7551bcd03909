/*
 * Maps each emitted ExtendBookShelf list to a Boolean on vipSubject, using only whether the list
 * is non-empty.
 */
package app.framework.common.ui.reader_group

import app.model.ExtendBookShelf

/**
 * 书籍扩展列表非空时推送 true，否则推送 false
 */
internal class ObserveBookExtensionConsumer(
    private val viewModel: BookReaderViewModel
) : (List<ExtendBookShelf>) -> Unit {
    override fun invoke(it: List<ExtendBookShelf>) {
        viewModel.vipSubject.onNext(it.isNotEmpty())
    }
}
