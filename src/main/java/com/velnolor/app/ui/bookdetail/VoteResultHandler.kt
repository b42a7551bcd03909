/*
 * Applies a finished comment vote. On success the returned comment's markVoted result replaces the
 * entry at the returned index, and the whole list is sent again to the epoxy controller along with
 * its size. On error a toast shows the message.
 */
package com.velnolor.app.ui.bookdetail

import app.book.db.UiTextUtils
import app.util.UiUtils
import comment.Comment
import resource.ErrorState
import resource.Resource
import resource.SuccessState

internal class VoteResultHandler(private val fragment: BookDetailFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        // The data is cast without a check to a pair of list index and comment, so the index must
        // lie within totalComments.
        val result = (it.data as Pair<Int, Comment>?)
        when (val state = it.state) {
            is SuccessState -> {
                result?.let { (index, comment) ->
                    fragment.totalComments[index] = comment.markVoted()
                    with(fragment.epoxyController) {
                        setComments(fragment.totalComments, fragment.totalComments.size)
                    }
                }
            }
            is ErrorState -> {
                UiUtils.showToast(
                        fragment.context,
                        UiTextUtils.errorMessage(fragment.requireContext(), state.desc, state.code)
                )
            }
        }
    }
}
