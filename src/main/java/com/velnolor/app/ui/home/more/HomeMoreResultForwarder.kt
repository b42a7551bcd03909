/*
 * Passes each Resource it is invoked with straight into the view model's resultSubject, so it can
 * serve as a plain callback.
 */
package com.velnolor.app.ui.home.more

import resource.Resource

class HomeMoreResultForwarder(private val viewModel: HomeMoreViewModel) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        viewModel.resultSubject.onNext(result)
    }
}
