/*
 * With no chapter item, pages are matched on pageStyle alone. With a chapter item, they are
 * matched on chapterId alone, and the style argument is ignored.
 */
package com.welvano.app.view

import android.view.View
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle
import app.pages.PageProvider

internal class ReaderViewUpdateCachePageExtraData constructor(
  private val chapterItem: PageProvider?,
  private val pageStyle: PageStyle?
) : (View) -> Boolean {

  override fun invoke(view: View): Boolean = view is PageView
      && if (chapterItem == null) view.currentPageItem
      .pageStyle == pageStyle else view.currentPageItem
      .chapterId == chapterItem.chapterId
}
