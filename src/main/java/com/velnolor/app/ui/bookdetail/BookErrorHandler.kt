/*
 * Maps the book load state onto the detail screen's loading indicator, its bottom card and its
 * full-screen error view.
 */
package com.velnolor.app.ui.bookdetail

import android.view.View
import resource.ErrorState
import resource.LoadingState
import resource.Resource
import resource.SuccessState

class BookErrorHandler(private val receiver: BookDetailFragment):Function1<Resource<*>, Unit>{
    override fun invoke(resource: Resource<*>) {
        when(resource.state){
            LoadingState -> receiver.run {
                // While loading, the indicator shows and the bottom card hides only if book data
                // is already present; with no data, nothing changes here.
                if (controller.hasBookData())
                {
                    controller.showLoading(true)
                    binding.bottomCard.visibility = View.GONE
                }
            }
            SuccessState -> receiver.run {
                controller.showLoading(false)
                binding.bottomCard.visibility = View.VISIBLE
            }
            is ErrorState -> {
                receiver.run {
                    // An error with no book data shows the full error view; if data is already
                    // shown, it only ends loading and restores the bottom card.
                    if (!controller.hasBookData())
                        mStateHelper.showError()
                    else {
                        controller.showLoading(false)
                        binding.bottomCard.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
            }
        }
    }
}
