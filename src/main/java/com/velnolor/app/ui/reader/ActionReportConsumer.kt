/*
 * Forwards each action-report Resource, success or error, to the view model's actionSubject for
 * its observers.
 */
package com.velnolor.app.ui.reader

import app.model.FinishNotice
import resource.Resource

internal class ActionReportConsumer(private val viewModel: ReportingViewModel) : (Resource<FinishNotice>) -> Unit {

    override fun invoke(resource: Resource<FinishNotice>) {
        viewModel.actionSubject.onNext(resource)
    }
}
