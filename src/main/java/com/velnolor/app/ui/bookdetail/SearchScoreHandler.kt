/*
 * When a resource reports success, asks the score view model to search the book's score again,
 * using 0 when the book id is not numeric.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource
import resource.SuccessState

internal class SearchScoreHandler(private val fragment: BookDetailFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        if (resource.state == SuccessState) {
            val vm = fragment.scoreViewModel
            vm.searchScore(fragment.bookId.toIntOrNull() ?: 0)
        }
    }
}
