/*
 * On error, reloads the shelf through requestBookshelf, then prints the stack trace.
 */
package com.velnolor.app.ui.library

class ActOperationErrorSubscriber(
    private val viewModel: LibraryViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.requestBookshelf()
        e.printStackTrace()
    }
}
