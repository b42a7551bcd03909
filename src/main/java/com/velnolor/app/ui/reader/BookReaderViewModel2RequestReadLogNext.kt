/*
 * Receives a single ReadLog as a one-argument callback returning Unit, typed as an arity-1 Lambda.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.ReadLog

internal class BookReaderViewModel2RequestReadLogNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (ReadLog) -> Unit {
    override fun invoke(readLog: ReadLog) {
        throw NullPointerException()
    }
}
