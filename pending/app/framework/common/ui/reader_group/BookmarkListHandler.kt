package app.framework.common.ui.reader_group

import com.google.android.gms.measurement.internal.u_2
import app.model.BookmarkItem

internal class BookmarkListHandler(
    private val owner: BookReaderViewModel,
) : (List<BookmarkItem>) -> Unit {
    /**
     * Empty and non-empty lists take separate branches; the list itself is passed on only when it
     * has items.
     */
    override fun invoke(list: List<BookmarkItem>) {
        if (list.isEmpty()) {
            owner.bookmarkSubject.onNext(u_2.g())
        } else {
            owner.bookmarkSubject.onNext(u_2.l(list))
        }
    }
}
