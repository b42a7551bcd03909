/*
 * Receives a Resource of catalog chapters, such as the success ones built by
 * BookReaderViewModel2CatalogChaptersToResource, as a one-argument callback.
 */
package com.velnolor.app.ui.reader

import resource.Resource
import kotlin.jvm.internal.Lambda
import app.model.CatalogChapter

internal class BookReaderViewModel2CatalogResourceNext(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (Resource<List<CatalogChapter>>) -> Unit {
    override fun invoke(resource: Resource<List<CatalogChapter>>) {
        throw NullPointerException()
    }
}
