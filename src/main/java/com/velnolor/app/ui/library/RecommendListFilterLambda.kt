/*
 * Keeps a recommendation only when its item list is not empty.
 */
package com.velnolor.app.ui.library

import app.model.Recommend

object RecommendListFilterLambda : (Recommend) -> Boolean {
    override fun invoke(rec: Recommend): Boolean = rec.data.isNotEmpty()
}
