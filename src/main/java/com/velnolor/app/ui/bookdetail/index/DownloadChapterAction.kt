/*
 * A no-argument callback that opens the chapter download, reading the fragment's bookId and
 * currentBook name only when invoked.
 */
package com.velnolor.app.ui.bookdetail.index

import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator

internal class DownloadChapterAction(
  private val fragment: BookIndexFragment
) : () -> Unit {
  override fun invoke() {
    ChapterNavigator.openChapterDownload(
      fragment.requireContext(), fragment.bookId.toInt(), fragment.currentBook?.name
    )
  }
}
