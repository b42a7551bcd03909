/*
 * Builds the recommend dialog's Epoxy controller and attaches its listeners. Item clicks go to the
 * fragment through FragmentClickListener with index 5. Visibility and full-visibility changes go
 * to the analytics show timers.
 */
package com.velnolor.app.ui.library.dialog

import com.velnolor.app.ui.bookdetail.FragmentClickListener

class RecommendControllerInitializer(private val fragment: LibraryRecommendDialog) :
    () -> RecommendDialogController {
    override fun invoke(): RecommendDialogController {
        return RecommendDialogController().apply {
            setOnEpoxyItemClickedListener(FragmentClickListener(fragment, 5))
            setOnBookItemVisibleChangeListener(BookVisibleChangeListener(fragment))
            setOnBookItemFullVisibleChangeListener(BookFullVisibleChangeListener(fragment))
        }
    }


}
