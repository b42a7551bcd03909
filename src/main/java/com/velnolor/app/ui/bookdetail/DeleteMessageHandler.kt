/*
 * Handles the result of a delete request: on success it removes the comment at the index held in
 * the result, and on error it shows a localized error toast.
 */
package com.velnolor.app.ui.bookdetail

import app.util.UiUtils
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import app.book.db.UiTextUtils

internal class DeleteMessageHandler(private val fragment: BookDetailFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        val data = resource.data as Triple<*, *, *>?
        when (val state = resource.state) {
            is SuccessState -> {
                data?.let {
                    // The triple's first element is the list index, and any Number is accepted and
                    // converted with toInt.
                    fragment.controller.removeCommentAt((it.first as Number).toInt())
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
