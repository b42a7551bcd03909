/*
 * Receives a BookSubscription as a one-argument callback returning Unit, typed as both an arity-1
 * Lambda and a function.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.BookSubscription

internal class BookReaderViewModel2RequestSubscribeIdsNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (BookSubscription) -> Unit {
    override fun invoke(bookSubscription: BookSubscription) {
        throw NullPointerException()
    }
}
