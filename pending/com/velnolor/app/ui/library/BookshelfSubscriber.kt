/*
 * Rebuilds the library view model's shelf from each emitted list: it clears prior state, reports
 * the count check, keeps entries with a positive id and an empty dir, keeps only today's updates
 * when position is 1, sorts by pageSize, then publishes the result to books and refreshSubject.
 */
package com.velnolor.app.ui.library

import app.model.ExtendBookShelf
import android.text.format.DateUtils

class BookshelfSubscriber(
    private val viewModel: LibraryViewModel
) : (List<ExtendBookShelf>) -> Unit {
    override fun invoke(list: List<ExtendBookShelf>) {
        viewModel.bookMap.clear()
        viewModel.books.clear()
        viewModel.selectedBooks.clear()

        // signals whether more than 100 books are on the shelf
        viewModel.errorSubject.onNext(list.count { it.bookShelf.id > 0 } > 100)

        // The count above covers every positive-id entry, including those with a non-empty dir
        // that this filter drops.
        var rtn = list.filter { it.bookShelf.id > 0 && it.bookShelf.dir.isEmpty() }

        if (viewModel.position == 1) {
            rtn = rtn.filter { vo ->
                val last_update_time = vo.bookShelf.newestTime * 1000L
                DateUtils.isToday(last_update_time)
            }
        }

        // 11 and 12 select the sort order of the shelf
        rtn = when (viewModel.pageSize) {
            11 -> rtn.sortedByDescending { it.bookShelf.lastReadTime }
            12 -> rtn.sortedByDescending { it.bookShelf.newestTime }
            else -> rtn
        }

        viewModel.books.addAll(rtn)
        viewModel.refreshSubject.onNext(rtn)
    }
}
