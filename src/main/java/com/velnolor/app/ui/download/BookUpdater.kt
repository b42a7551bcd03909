/*
 * Stores each received Book on the view model, replacing the previous one.
 */
package com.velnolor.app.ui.download

import app.model.Book

internal class BookUpdater(private val viewModel: DownloadViewModel) : (Book) -> Unit {
    override fun invoke(book: Book) {
        viewModel.book = book
    }
}
