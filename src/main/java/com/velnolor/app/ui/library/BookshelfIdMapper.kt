/*
 * Maps each shelf entry to its bookShelf id, keeping the order and any duplicates.
 */
package com.velnolor.app.ui.library

import app.model.ExtendBookShelf

object BookshelfIdMapper : (List<ExtendBookShelf>) -> List<Int> {
    override fun invoke(it: List<ExtendBookShelf>): List<Int> {
        return it.map { it.bookShelf.id }
    }
}
