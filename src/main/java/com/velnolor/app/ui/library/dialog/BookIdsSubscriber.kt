/*
 * Passes each emitted list of book ids straight to the recommend dialog's controller.
 */
package com.velnolor.app.ui.library.dialog

class BookIdsSubscriber(private val fragment: LibraryRecommendDialog) :
    (List<Int>) -> Unit {
    override fun invoke(list: List<Int>) {
        fragment.controller.setBookIds(list)
    }


}
