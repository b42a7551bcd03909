/*
 * Observer callback receiving each emitted list of bookshelf extension records, as a one-argument
 * Lambda returning Unit.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.ExtendBookShelf

internal class BookReaderViewModel2ObserveBookExtension(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (List<ExtendBookShelf>) -> Unit {
    override fun invoke(it: List<ExtendBookShelf>) {
        throw NullPointerException()
    }
}
