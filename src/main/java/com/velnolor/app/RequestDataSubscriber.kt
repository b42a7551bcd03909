/*
 * Forwards each map of popup details to the view model's subject, wrapped in PageData with the
 * page this subscriber was built for.
 */
package com.velnolor.app

import app.userdialog.UserActionPopActionDetail

internal class RequestDataSubscriber(
    val viewModel: BaseFragmentViewModel,
    val page: String
) : (Map<String, UserActionPopActionDetail>) -> Unit {
    override fun invoke(data: Map<String, UserActionPopActionDetail>) {
        viewModel.subject.onNext(PageData(page, data))
    }
}
