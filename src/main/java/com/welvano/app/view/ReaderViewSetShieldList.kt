/*
 * Matches any PageView whose current page item has the CONTENT style, whatever its chapter or page
 * type.
 */
package com.welvano.app.view

import android.view.View
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle

internal object ReaderViewSetShieldList : (View) -> Boolean {

  override fun invoke(view: View): Boolean = view is PageView
      && view.currentPageItem.pageStyle == PageStyle.CONTENT
}
