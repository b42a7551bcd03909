/*
 * Receives a single Boolean, hasSubscribed, as a one-argument callback returning Unit.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2AutoSubscribeNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(hasSubscribed: Boolean) {
        throw NullPointerException()
    }
}
