package com.velnolor.app.view.actiondialog.viewmodel

import app.model.Book

/**
 * [ActionTypeSixViewModel.saveBooks] 流水线中的映射：
 * 负责把 List<[Book]> 折叠为 List<[Int]>。
 */
internal object BookIdsMapper : (List<Book>) -> List<Int> {
    /**
     * Each book maps to its id, with order and duplicates kept.
     */
    override fun invoke(books: List<Book>): List<Int> = books.map { it.id }
}
