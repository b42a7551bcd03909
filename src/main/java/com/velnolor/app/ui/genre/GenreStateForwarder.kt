/*
 * Forwards each Resource it is handed to the view model's stateSubject, cast to a Resource of
 * GenreListData.
 */
package com.velnolor.app.ui.genre

import resource.Resource

class GenreStateForwarder(private val viewModel: GenreViewModel) : (Resource<*>) -> Unit {
override fun invoke(status: Resource<*>) {
    viewModel.stateSubject.onNext(status as Resource<app.model.GenreListData>)
}
}
