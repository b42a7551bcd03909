/*
 * Maps one extension row to BookInfo2 by delegating to FavoriteBookShelfMapper.
 */
package com.elritix.data

import app.model.BookInfo2
import entity.BookExtensionModel2

object BookExtensionMapper : (BookExtensionModel2) -> BookInfo2 {
    override fun invoke(it: BookExtensionModel2): BookInfo2 = FavoriteBookShelfMapper(it)
}
