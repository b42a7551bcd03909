/*
 * Error fallback for catalog loading. When the supplied chapter list is non-empty, the error is
 * dropped and that list is mapped to CatalogChapter with the stored bookId. An empty list is
 * treated like having nothing to fall back on, and the original error is raised again.
 */
package com.elritix.data

import com.elritix.data.network.model.SimpleChapterModel
import app.model.CatalogChapter
import io.reactivex.Single
import io.reactivex.SingleSource
import app.util.ModelMappersKt.mapSimpleChapter

internal class BookDataRepositoryGetBookCatalog13(private val catalog: List<SimpleChapterModel>, private val bookId: Int) :
        (Throwable) -> SingleSource<List<CatalogChapter>> {
        override fun invoke(error: Throwable): SingleSource<List<CatalogChapter>> {
            return if (catalog.isNotEmpty()) {
                Single.just(
                    catalog.map {
                        mapSimpleChapter(it, bookId)
                    }
                )
            } else {
                Single.error(error)
            }
        }
    }
