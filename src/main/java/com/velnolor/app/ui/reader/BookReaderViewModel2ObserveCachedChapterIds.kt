/*
 * Receives each emitted set of String ids as a one-argument callback returning Unit.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2ObserveCachedChapterIds(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (Set<String>) -> Unit {
    override fun invoke(it: Set<String>) {
        throw NullPointerException()
    }
}
