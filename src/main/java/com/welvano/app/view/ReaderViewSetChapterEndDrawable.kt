/*
 * Matches end-page PageViews that do not yet hold a chapter-end ad drawable.
 */
package com.welvano.app.view

import android.view.View

internal object ReaderViewSetChapterEndDrawable : (View) -> Boolean {

  override fun invoke(view: View): Boolean = view is PageView
      && view.endPage
      && view.mChapterEndAdDrawable == null
}
