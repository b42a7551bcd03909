/*
 * Returns a new library item decoration on every call.
 */
package com.velnolor.app.ui.library

object LibraryItemDecorationProvider : () -> LibraryItemDecoration {
    override fun invoke(): LibraryItemDecoration = LibraryItemDecoration()
}
