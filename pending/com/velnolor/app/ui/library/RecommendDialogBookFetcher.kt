package com.velnolor.app.ui.library

import nd.a0_2
import util.fetchByIds

class RecommendDialogBookFetcher(
    private val viewModel: LibraryViewModel
) : (List<Int>) -> a0_2 {
    /**
     * Ids are converted to a primitive array, and an empty list gives an empty array.
     */
    override fun invoke(it: List<Int>): a0_2 {
        return viewModel.libraryRepository.fetchByIds(it.toIntArray())
    }
}
