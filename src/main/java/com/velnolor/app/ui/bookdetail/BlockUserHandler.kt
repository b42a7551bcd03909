/*
 * Reacts to a request's result resource: on success it reloads the comments and shows the message
 * carried in the result, and on error it shows a localized error toast; other states are ignored.
 */
package com.velnolor.app.ui.bookdetail

import app.util.UiUtils
import app.model.Message2 as Message
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import app.book.db.UiTextUtils

internal class BlockUserHandler(private val fragment: BookDetailFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        val data = resource.data as Triple<*, *, *>?
        when (val state = resource.state) {
            is SuccessState -> {
                // A success with null data does nothing, and the triple's third element must be a
                // Message or the cast throws.
                data?.let {
                    fragment.bookViewModel.observerComment()
                    UiUtils.showToast(fragment.requireContext(), (it.third as Message).desc)
                }
            }

            is ErrorState ->{
                val message = UiTextUtils.errorMessage(fragment.requireContext(), state.message, state.code)
                UiUtils.showToast(fragment.context, message)
            }

            else -> {

            }
        }
    }

}
