/*
 * Forwards a book's visibility change to the controller, together with a keyword taken from the
 * recommendation's remark.
 */
package com.velnolor.app.ui.home

import android.net.Uri
import data.BookItem
import app.model.StoreRecommend

class HomeControllerBuildModelsLambda21_1_1_1_2(
  private val recommend: StoreRecommend,
  private val controller: HomeController,
  private val book: BookItem
) : Function1<Boolean, Unit> {

  override fun invoke(b: Boolean) {
    // The trimmed remark is parsed as a URI; a missing keyword parameter becomes an empty string.
    val keyword = Uri.parse(recommend.remark.trim()).getQueryParameter("keyword") ?: ""
    controller.onTopTagBookItemVisibleChangeListener(book.id.toString(), b, keyword)
  }
}
