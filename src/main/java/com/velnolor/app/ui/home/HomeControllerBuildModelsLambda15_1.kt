/*
 * Returns the RankTitle's selected flag unchanged, serving as a one-argument predicate.
 */
package com.velnolor.app.ui.home

import app.model.RankTitle

object HomeControllerBuildModelsLambda15_1 : Function1<RankTitle, Boolean> {

  override fun invoke(it: RankTitle): Boolean {
    return it.selected
  }
}
