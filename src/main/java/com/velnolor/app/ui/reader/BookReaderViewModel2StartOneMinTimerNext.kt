/*
 * Receives a Long value as a one-argument callback returning Unit, typed as an arity-1 Lambda.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2StartOneMinTimerNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (Long) -> Unit {
    override fun invoke(l: Long) {
        throw NullPointerException()
    }
}
