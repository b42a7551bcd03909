/*
 * Pushes each Resource it is called with into the view model's dataSubject, which
 * ChapterSubscribeFragment observes.
 */
package com.velnolor.app.ui.subscribe.chaptersub

import app.model.CostDetail
import resource.Resource

internal class DataSubjectForwarder(private val viewModel: ChapterSubscribeViewModel) : Function1<Resource<List<CostDetail>>, Unit> {
    override fun invoke(resource: Resource<List<CostDetail>>) {
        viewModel.dataSubject.onNext(resource)
    }
}
