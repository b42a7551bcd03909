/*
 * Forwards each Recommend it receives, unchanged, to the view model's defaultSubject.
 */
package com.velnolor.app.ui.search.result

import app.model.Recommend

internal class RecommendSubscriber(private val viewModel: SearchViewModel) : (Recommend) -> Unit {
    override fun invoke(recommends: Recommend) {
        viewModel.defaultSubject.onNext(recommends)
    }
}
