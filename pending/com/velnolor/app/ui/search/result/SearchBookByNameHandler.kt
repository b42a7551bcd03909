/*
 * Builds the name suggestions for one typed name and publishes them. A placeholder Book named
 * after the typed text goes first, and later books that repeat a name or match the typed name are
 * dropped. The list is trimmed once when longer than five, and the name and list go to
 * recommendSubject as a pair.
 */
package com.velnolor.app.ui.search.result

import domain.Book
import kotlin.collections.e0_2

internal class SearchBookByNameHandler(
    private val bookName: String,
    private val viewModel: SearchViewModel
) : (List<Book>) -> Unit {

    override fun invoke(books: List<Book>) {
        // With typed name "A" and books A, B, A, the list becomes placeholder A, A, B, A, and
        // distinctBy keeps the first of each name, leaving placeholder A and B.
        books
            .toMutableList()
            .apply {
                // The typed name itself always comes first
                val topBook = Book(0, 0, bookName, "", "", "", "", "", 0, 0, "", "", null, 0F, "0", 0, 0)
                add(0, topBook)
            }
            .distinctBy { it.name }
            .filterIndexed { index, book ->
                when {
                    index == 0 -> {
                        true
                    }
                    else -> {
                        book.name != bookName
                    }
                }
            }
            .toMutableList()
            .run {
                // removeLast runs only above 5 entries; the list always holds at least the typed name.
                if (size > 5) {
                    // Only one entry is dropped, so six entries become five but seven become six.
                    this.removeLast()
                }
                viewModel.recommendSubject.onNext(Pair(bookName, this))
            }
    }
}
