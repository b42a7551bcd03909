/*
 * Returns a new empty mutable set of strings on each call.
 */
package com.velnolor.app.ui.library

object FolderNamesProvider : () -> MutableSet<String> {
    override fun invoke(): MutableSet<String> = mutableSetOf()
}
