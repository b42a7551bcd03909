/*
 * Forwards each NewBookInfo it receives to the fragment's epoxy controller through
 * setBookExtension.
 */
package com.velnolor.app.ui.bookdetail

import app.model.NewBookInfo

internal class ExtensionInfoHandler(private val fragment: BookDetailFragment) : (NewBookInfo) -> Unit {
    override fun invoke(info: NewBookInfo) {
        with(fragment.epoxyController) {
            setBookExtension(info)
        }
    }
}
