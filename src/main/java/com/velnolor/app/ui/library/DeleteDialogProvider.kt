/*
 * Creates a new, unconfigured delete dialog each time it is invoked.
 */
package com.velnolor.app.ui.library

import com.velnolor.app.ui.library.dialog.LibraryDeleteDialog

object DeleteDialogProvider : () -> LibraryDeleteDialog {
    override fun invoke(): LibraryDeleteDialog = LibraryDeleteDialog()
}
