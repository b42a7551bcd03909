/*
 * On a click, runs the download only through requireLogin and then starts a chapter download with
 * the book's numeric id and its name, which is null before details load.
 */
package com.velnolor.app.ui.bookdetail

import com.velnolor.app.requireLogin
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator

internal class DownloadClickAction(private val fragment: BookDetailFragment) : Function1<Unit, Unit> {
    override fun invoke(event: Unit) {
        fragment.requireLogin(666) {
            ChapterNavigator.startDownload(
                fragment.requireContext(),
                fragment.bookId.toInt(),
                fragment.bookDetail?.name
            )
        }
    }
}
