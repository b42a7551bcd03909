/*
 * Returns a new folder book adapter on every call; nothing is cached here.
 */
package com.velnolor.app.ui.library

object FolderBooksAdapterProvider : () -> LibraryFolderBookAdapter {
    override fun invoke(): LibraryFolderBookAdapter = LibraryFolderBookAdapter()
}
