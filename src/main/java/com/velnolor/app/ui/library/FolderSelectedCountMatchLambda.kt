/*
 * Tests whether a shelf has the same bookShelf name as the captured one.
 */
package com.velnolor.app.ui.library

import app.model.ExtendBookShelf

class FolderSelectedCountMatchLambda(private val shelf: ExtendBookShelf) : (ExtendBookShelf) -> Boolean {
    override fun invoke(ext: ExtendBookShelf): Boolean = ext.bookShelf.name == shelf.bookShelf.name
}
