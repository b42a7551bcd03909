/*
 * Matches a PageView only when every check passes: its current item is a CONTENT-style TextPage of
 * the given chapter, the view is on its end page, and the comments are not empty. Any other view
 * is rejected.
 */
package com.welvano.app.view

import android.view.View
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle
import reader.text.TextPage

internal class ReaderViewClearComment constructor(
  private val chapterId: Int
) : (View) -> Boolean {

  override fun invoke(view: View): Boolean = view is PageView
      && view.currentPageItem
      .pageStyle == PageStyle.CONTENT && view.currentPageItem
      .page is TextPage && view.currentPageItem
      .chapterId == chapterId && view.endPage && !view.currentPageItem
      .comments
      .isEmpty()
}
