/*
 * Sets the view model's isReading flag on any emission and ignores the emitted value itself.
 */
package app.framework.common.ui.reader_group

import app.model.BookAndExtension

/*
 * 书籍出现在阅读记录中时置位标记
 */
internal class ObserveBookInHistoryConsumer(
    private val viewModel: BookReaderViewModel
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.isReading = true
    }
}
