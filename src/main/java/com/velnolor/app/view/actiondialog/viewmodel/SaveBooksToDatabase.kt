/*
 * Converts the book id list to an IntArray and returns the Single that the view model's repository
 * gives back from saveBooks.
 */
package com.velnolor.app.view.actiondialog.viewmodel

import io.reactivex.Single

/**
 * [ActionTypeSixViewModel.saveBooks] 流水线中的一步：把书籍 id 列表交给 repository 处理。
 */
internal class SaveBooksToDatabase(
    private val viewModel: ActionTypeSixViewModel
) : (List<Int>) -> Single<*> {
    override fun invoke(ids: List<Int>): Single<*> =
        viewModel.repository.saveBooks(ids.toIntArray())
}
