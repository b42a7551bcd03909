/*
 * Relays each received flag unchanged onto the view model's statusSubject.
 */
package com.velnolor.app.ui.library

class ClickMenuItemSubscriber(
    private val viewModel: LibraryViewModel
) : (Boolean) -> Unit {
    override fun invoke(clicked: Boolean) {
        viewModel.statusSubject.onNext(clicked)
    }
}
