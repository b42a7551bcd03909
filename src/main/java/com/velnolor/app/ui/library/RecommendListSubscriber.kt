/*
 * Forwards each received recommendation unchanged to the view model's addSubject.
 */
package com.velnolor.app.ui.library

import app.model.Recommend

class RecommendListSubscriber(
    private val viewModel: LibraryViewModel
) : (Recommend) -> Unit {
    override fun invoke(it: Recommend) {
        viewModel.addSubject.onNext(it)
    }
}
