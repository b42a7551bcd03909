/*
 * Forwards each received Recommend unchanged to the view model's listSubject.
 */
package com.velnolor.app.ui.download.manage

import app.model.Recommend

internal class RecommendSubscriber(private val viewModel: DownloadManageViewModel) :
    (Recommend) -> Unit {
    override fun invoke(recommend: Recommend) {
        viewModel.listSubject.onNext(recommend)
    }
}
