/*
 * Opens the chapter download management screen with the more-options dialog's context when
 * invoked.
 */
package com.velnolor.app.ui.library

import com.velnolor.app.ui.download.manage.ChapterDownloadManageActivity
import com.velnolor.app.ui.library.dialog.LibraryMoreDialog

class OpenDownloadManageAction(
    private val dialog: LibraryMoreDialog
) : () -> Unit {
    override fun invoke() {
        ChapterDownloadManageActivity.start(dialog.requireContext(), 0)
    }

}
