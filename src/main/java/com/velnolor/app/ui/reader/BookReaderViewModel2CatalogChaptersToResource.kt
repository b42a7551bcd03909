/*
 * Wraps each emitted chapter list, empty ones included, in a success Resource; as an object it
 * holds no state and is shared.
 */
package com.velnolor.app.ui.reader

import resource.Resource
import kotlin.jvm.internal.Lambda
import app.model.CatalogChapter

internal object BookReaderViewModel2CatalogChaptersToResource : Lambda<Resource<List<CatalogChapter>>>(1),
    (List<CatalogChapter>) -> Resource<List<CatalogChapter>> {
    override fun invoke(p1: List<CatalogChapter>): Resource<List<CatalogChapter>> =
        Resource.success(p1)
}
