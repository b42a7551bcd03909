/*
 * Matches any PageView currently showing a page item styled as a cover, whatever its chapter.
 */
package com.welvano.app.view

import android.view.View
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle

internal object ReaderViewUpdateCoverData : (View) -> Boolean {

  override fun invoke(view: View): Boolean = view is PageView
      && view.currentPageItem.pageStyle == PageStyle.COVER
}
