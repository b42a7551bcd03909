/*
 * Builds a SameAuthorBooks from a SameAuthorBooksModel: the author goes through mapAuthor and each
 * book through mapBook in order, while booksTotal and appLink are copied as given rather than
 * derived from the mapped list.
 */
package com.elritix.data

import app.model.SameAuthorBooks
import app.util.ModelMappersKt

import com.elritix.data.network.model.SameAuthorBooksModel

internal object SameAuthorBooksMapper : (SameAuthorBooksModel) -> SameAuthorBooks {
    override fun invoke(model: SameAuthorBooksModel): SameAuthorBooks {
        return SameAuthorBooks(ModelMappersKt.mapAuthor(model.author), model.books.map {
            ModelMappersKt.mapBook(it)
        }, model.booksTotal, model.appLink)
    }
}
