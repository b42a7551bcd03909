/*
 * Returns a new shelf selection adapter on every call.
 */
package com.velnolor.app.ui.library

object LibraryAdapterProvider : () -> LibrarySelectAdapter {
    override fun invoke(): LibrarySelectAdapter = LibrarySelectAdapter()
}
