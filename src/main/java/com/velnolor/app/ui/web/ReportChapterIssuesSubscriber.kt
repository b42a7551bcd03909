/*
 * Forwards every received Resource, unchanged, to the view model's resultSubject for its
 * observers.
 */
package com.velnolor.app.ui.web

import resource.Resource

class ReportChapterIssuesSubscriber(private val viewModel: ReportWebViewViewModel):(Resource<*>)->Unit  {

    override fun invoke(resource: Resource<*>) {
        viewModel.resultSubject.onNext(resource)
    }
}
