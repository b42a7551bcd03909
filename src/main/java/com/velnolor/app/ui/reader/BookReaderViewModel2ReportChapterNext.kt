/*
 * Receives a Resource wrapping a ComplaintChapter, like those built by
 * BookReaderViewModel2ReportChapterToResource, as a one-argument callback.
 */
package com.velnolor.app.ui.reader

import resource.Resource
import kotlin.jvm.internal.Lambda
import app.model.ComplaintChapter

internal class BookReaderViewModel2ReportChapterNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (Resource<ComplaintChapter>) -> Unit {
    override fun invoke(resource: Resource<ComplaintChapter>) {
        throw NullPointerException()
    }
}
