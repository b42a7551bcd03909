/*
 * Forwards each app version resource unchanged to the view model's userBadgeSubject.
 */
package com.velnolor.app.ui.main

import app.model.AppVersionNew
import resource.Resource

class RequestUpdateConsumer(
 private val viewModel: MainViewModel
) : (Resource<AppVersionNew>) -> Unit
{
    override fun invoke(resource: Resource<AppVersionNew>) {
        viewModel.userBadgeSubject.onNext(resource)
    }
}
