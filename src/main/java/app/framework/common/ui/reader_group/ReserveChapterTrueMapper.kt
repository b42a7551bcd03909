/*
 * Maps any reserve page to true, ignoring its content.
 */
package app.framework.common.ui.reader_group

import app.model.BookPageSingle

internal object ReserveChapterTrueMapper : (BookPageSingle) -> Boolean {
    override fun invoke(it: BookPageSingle) = true
}
