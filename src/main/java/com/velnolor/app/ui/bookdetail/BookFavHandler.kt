/*
 * Shows whether the book is in the library by switching the icon and setting the fragment's
 * initialized flag, which AddToLibraryAction reads to choose between add and remove.
 */
package com.velnolor.app.ui.bookdetail

import com.velnolor.app.R

class BookFavHandler(private val receiver: BookDetailFragment):Function1<Boolean, Unit>{
    override fun invoke(show: Boolean) {
        if (show){
            receiver.binding.bookFavIcon.setImageResource(R.drawable.ic_book_detail_in_library)
            receiver.initialized = true
        }else{
            receiver.binding.bookFavIcon.setImageResource(R.drawable.ic_book_detail_add_to_library)
            receiver.initialized = false
        }
    }
}
