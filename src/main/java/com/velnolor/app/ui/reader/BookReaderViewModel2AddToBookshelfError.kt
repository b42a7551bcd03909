/*
 * Handles a Throwable by mapping it to a resolved error and checking that error's code.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.util.ModelMappersKt

internal class BookReaderViewModel2AddToBookshelfError(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only code -3 is acted on; every other code returns with no effect.
        if (ModelMappersKt.toResolvedError(e).code == -3) {
            throw NullPointerException()
        }
    }
}
