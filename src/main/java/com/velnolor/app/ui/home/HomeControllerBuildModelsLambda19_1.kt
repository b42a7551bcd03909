/*
 * Saves the string as the recommendation's remark first, then reports click code 13 with the
 * string and index.
 */
package com.velnolor.app.ui.home

import app.model.StoreRecommend

class HomeControllerBuildModelsLambda19_1(private val recommend: StoreRecommend, private val controller: HomeController, private val index: Int) : Function1<String, Unit> {

  override fun invoke(z: String) {
    recommend.remark = z
    controller.onItemClicked(13, Pair(z, index))
  }
}
