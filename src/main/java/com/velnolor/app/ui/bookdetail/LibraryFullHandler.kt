/*
 * Handles the result of adding the book to the library. True switches the icon to the in-library
 * state, sets initialized and shows the added toast, while false shows the library-full toast.
 */
package com.velnolor.app.ui.bookdetail

import android.content.Context
import databinding.BookDetailFragBinding
import app.util.UiUtils
import com.velnolor.app.R

internal class LibraryFullHandler(private val fragment: BookDetailFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            with(fragment) {
                with(binding as BookDetailFragBinding) {
                    libraryIcon.setImageResource(R.drawable.ic_book_detail_in_library)
                }
                initialized = true
                val context: Context? = context
                UiUtils.showToast(context, getString(R.string.added_to_library))
            }
        } else {
            // Unlike the success branch, this uses requireContext, which throws if the fragment is
            // no longer attached.
            UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.library_book_full))
        }
    }
}
