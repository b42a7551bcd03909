/*
 * Accepts a name only if it holds a non-whitespace character, so "  " is rejected.
 */
package com.velnolor.app.ui.search.result

internal object SearchBookNameFilter : (String) -> Boolean {
    override fun invoke(bookName: String): Boolean {
        return bookName.trim().isNotEmpty()
    }
}
