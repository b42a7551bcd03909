/*
 * Tests whether a download's bookId equals the view model's current mode value.
 */
package com.velnolor.app.ui.download.manage

import app.model.Download

internal class CurPositionPredicate(private val viewModel: DownloadManageViewModel) :
    (Download) -> Boolean {
    override fun invoke(download: Download): Boolean {
        return download.bookId == viewModel.mode
    }
}
