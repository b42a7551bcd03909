/*
 * Predicate that returns true only for book lists with at least one book.
 */
package com.velnolor.app.view.actiondialog.viewmodel

import app.model.Book

/**
 * [ActionTypeSixViewModel.saveBooks] 流水线中的过滤条件：只放行非空的书籍列表。
 */
internal object NonEmptyBooksFilter : (List<Book>) -> Boolean {
    override fun invoke(books: List<Book>): Boolean = books.isNotEmpty()
}
