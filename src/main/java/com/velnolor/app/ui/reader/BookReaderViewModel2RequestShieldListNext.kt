/*
 * Handles a possibly null list of Int ids as a one-argument callback.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2RequestShieldListNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (List<Int>?) -> Unit {
    override fun invoke(list: List<Int>?) {
        // A null list is skipped with no effect.
        if (list != null) {
            throw NullPointerException()
        }
    }
}
