/*
 * Callback that forwards each LastPageBookInfo to the view model's followSubject.
 */
package com.velnolor.app.ui.reader.end

import app.model.LastPageBookInfo

class LastPageBookInfoOnNext(
    private val viewModel: EndViewModel
) : Function1<LastPageBookInfo, Unit> {
    override fun invoke(it: LastPageBookInfo) {
        viewModel.followSubject.onNext(it)
    }
}
