/*
 * Matches PageViews of the given chapter, or every PageView when no chapter item is supplied.
 */
package com.welvano.app.view

import android.view.View
import app.pages.PageProvider

internal class ReaderViewUpdateCachePageExtraDataByChapter constructor(
  private val chapterItem: PageProvider?
) : (View) -> Boolean {


  override fun invoke(view: View): Boolean = view is PageView
      && (chapterItem == null || view.currentPageItem.chapterId == chapterItem.chapterId)
}
