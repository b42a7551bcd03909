/*
 * Maps each chapter in the catalog's data list to a CatalogChapter through mapSimpleChapter and
 * tags every one with the bookId fixed at construction.
 */
package com.elritix.data

import com.elritix.data.network.model.SimpleBookCatalogModel
import app.model.CatalogChapter
import app.util.ModelMappersKt.mapSimpleChapter

internal class BookDataRepositoryGetBookCatalog12(private val bookId: Int) :
        (SimpleBookCatalogModel) -> List<CatalogChapter> {
        override fun invoke(model: SimpleBookCatalogModel): List<CatalogChapter> {
            return model.data.map {
                mapSimpleChapter(it, bookId)
            }
        }
    }
