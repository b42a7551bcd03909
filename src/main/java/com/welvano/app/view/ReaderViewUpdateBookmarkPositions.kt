/*
 * Flags a PageView whose bookmark flag disagrees with the given list of bookmarked text offsets.
 * Only text content pages of the reader's current chapter are checked, and a null current chapter
 * matches nothing.
 */
package com.welvano.app.view

import android.view.View
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle
import reader.text.TextPage

internal class ReaderViewUpdateBookmarkPositions constructor(
  private val readerView: ReaderView,
  private val list: List<Int>
) : (View) -> Boolean {


  override fun invoke(view: View): Boolean {
    var result  = false

    if (view is PageView) {
      val currentChapterItem = readerView.mCurrentChapterItem
      if (currentChapterItem != null && view.currentPageItem
              .chapterId == currentChapterItem.chapterId && (
              view.currentPageItem.pageStyle == PageStyle.CONTENT && view.currentPageItem
                      .page is TextPage)
      ) {
        val page = view.currentPageItem.page as TextPage
        // The expected flag is true only if offsetInText is in the list and the page has lines.
        // For example, with offset 300 and list [0, 300], a page marked false returns true, while
        // a page with no lines is always expected to be unbookmarked.
        if (view.currentPageItem.bookmarked != (
                    (page.offsetInText in list)
                        && !page.lines.isEmpty())
        ) result = true
      }
    }
    return result
  }
}
