/*
 * Maps each bookshelf entry to its bookshelf id, keeping their order, and emits the id list on the
 * view model's bookshelfSubject.
 */
package com.velnolor.app.view.actiondialog.viewmodel

import app.model.ExtendBookShelf

/**
 * [ActionTypeSixViewModel.requestBookshelf] 的成功回调：
 * 把 List<ExtendBookShelf> 映射为书架 id 列表并推送到 [ActionTypeSixViewModel.bookshelfSubject]。
 */
internal class BookshelfResultHandler(
    private val viewModel: ActionTypeSixViewModel
) : (List<ExtendBookShelf>?) -> Unit {

    override fun invoke(result: List<ExtendBookShelf>?) {
        // An empty result still emits, as an empty id list.
        val ids = result!!.map { it.bookShelf.id }
        viewModel.bookshelfSubject.onNext(ids)
    }
}
