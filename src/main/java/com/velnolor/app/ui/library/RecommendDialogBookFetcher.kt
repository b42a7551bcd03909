/*
 * Converts the id list to an IntArray and returns the repository's fetchByIds source, which the
 * caller subscribes to.
 */
package com.velnolor.app.ui.library

import io.reactivex.SingleSource
import util.fetchByIds

class RecommendDialogBookFetcher(
    private val viewModel: LibraryViewModel
) : (List<Int>) -> SingleSource<*> {
    override fun invoke(it: List<Int>): SingleSource<*> {
        return viewModel.libraryRepository.fetchByIds(it.toIntArray())
    }
}
