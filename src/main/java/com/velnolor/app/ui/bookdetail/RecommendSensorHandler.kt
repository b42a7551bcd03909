/*
 * Forwards changes in recommendation visibility to saViewModel, which starts its show timer for
 * the given impression id and position under the "details" tag.
 */
package com.velnolor.app.ui.bookdetail

internal class RecommendSensorHandler(private val fragment: BookDetailFragment) : (String, Boolean, Int) -> Unit {
    override fun invoke(
            impId: String,
            isVisible: Boolean,
            position: Int
    ) {
        val saViewModel = fragment.saViewModel
        saViewModel.value.startRecommendShowTimer(
                impId,
                position,
                "details",
                isVisible
        )
    }
}
