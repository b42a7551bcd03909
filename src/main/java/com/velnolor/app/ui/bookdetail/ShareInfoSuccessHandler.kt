/*
 * Wraps ShareInfo in a success Resource on refreshSubject, the subject ShareInfoErrorHandler uses
 * for failures.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

import app.model.ShareInfo

class ShareInfoSuccessHandler(private val viewModel: BookDetailViewModel) : (ShareInfo) -> Unit {

    override fun invoke(shareInfo: ShareInfo) {
        viewModel.refreshSubject.onNext(Resource.success(shareInfo))
    }
}
