/*
 * Wraps the InfringementReportItem list, empty or not, in a success Resource and sends it on
 * likeSubject.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

import app.model.InfringementReportItem

class ReportInfoSuccessHandler(private val viewModel: BookDetailViewModel) : (List<InfringementReportItem>) -> Unit {

    override fun invoke(items: List<InfringementReportItem>) {
        viewModel.likeSubject.onNext(Resource.success(items))
    }
}
