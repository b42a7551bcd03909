/*
 * Shows the same-author section only when the author's id is not 0, and stores the section's app
 * link on the fragment before handing the books to the epoxy controller.
 */
package com.velnolor.app.ui.bookdetail

import app.model.SameAuthorBooks

internal class OtherBooksHandler(private val fragment: BookDetailFragment) : (SameAuthorBooks) -> Unit {
    override fun invoke(otherBooks: SameAuthorBooks) {
        with(fragment) {
            // 作者有效时才展示同作者作品
            if (otherBooks.author.id != 0) {
                otherBooksLink = otherBooks.appLink
                epoxyController.setSameAuthorBooks(otherBooks)
            }
        }
    }
}

/** An author's id is his user id. */
private val app.model.Author.id: Int get() = userId
