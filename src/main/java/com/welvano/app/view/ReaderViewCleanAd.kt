/*
 * Matches PageView children that currently hold a chapter-end ad drawable.
 */
package com.welvano.app.view

import android.view.View

internal object ReaderViewCleanAd : (View) -> Boolean {

  override fun invoke(view: View): Boolean = view is PageView
      && view.mChapterEndAdDrawable != null
}
