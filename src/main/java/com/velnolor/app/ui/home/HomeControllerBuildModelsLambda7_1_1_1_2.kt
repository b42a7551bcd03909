/*
 * Reports a book click to the controller as code 1, pairing the book id string with its
 * recommendation.
 */
package com.velnolor.app.ui.home

import listener.BookClickListener
import app.model.Book
import app.model.StoreRecommend

class HomeControllerBuildModelsLambda7_1_1_1_2(private val controller: HomeController) : BookClickListener {

  override fun invoke(book: Book, recommend: StoreRecommend, s: String?, i: ItemSensorData) {
    controller.onItemClicked(1, Pair(book.id.toString(), recommend), s, i)
  }
}
