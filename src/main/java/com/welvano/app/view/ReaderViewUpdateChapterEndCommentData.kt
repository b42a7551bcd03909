/*
 * Flags the end page of the given chapter, when it shows a text content page, if its stored
 * comments differ from the supplied list.
 */
package com.welvano.app.view

import android.view.View
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle
import reader.text.TextPage

internal class ReaderViewUpdateChapterEndCommentData constructor(
  private val chapterId: Int,
  private val comments: List<Any>
) : (View) -> Boolean {

  override fun invoke(view: View): Boolean {
      var result = false

      if (view is PageView && (view.currentPageItem
                  .pageStyle == PageStyle.CONTENT && view.currentPageItem
              .page is TextPage)
      ) {
          // Under the List equality contract the comparison goes element by element in order, so
          // the same comments in a different order still count as changed.
          if ((view.currentPageItem.chapterId == chapterId
            && view.endPage
            && view.currentPageItem
              .comments != comments.toMutableList())
      ) result =  true
      }
      return result
    }
}
