/*
 * Toggles the book's library membership on a click: it removes the book when the fragment's
 * initialized flag is set, and otherwise adds it and records wishlist and library analytics
 * events.
 */
package com.velnolor.app.ui.bookdetail

import group.deny.app.analytics.SensorsAnalytics

internal class AddToLibraryAction(private val fragment: BookDetailFragment) : Function1<Unit, Unit> {
    override fun invoke(event: Unit) {
        // BookFavHandler sets initialized when the book is shown as in the library, so this flag
        // chooses between remove and add.
        if (fragment.initialized) {
            val vm = fragment.bookViewModel
            vm.removeFromLibrary()
        } else {
            val vm = fragment.bookViewModel
            vm.addToLibrary()
            SensorsAnalytics.trackAddToWishlist(fragment.bookId)
            SensorsAnalytics.trackAddToLibrary(
                fragment.bookId,
                fragment.bookDetail?.status.toString(),
                true,
                "1"
            )
        }
    }
}
