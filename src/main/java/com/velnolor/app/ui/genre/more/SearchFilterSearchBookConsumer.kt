/*
 * Sends each search filter result straight to the view model's state subject through an unchecked
 * cast.
 */
package com.velnolor.app.ui.genre.more

import resource.Resource

internal class SearchFilterSearchBookConsumer(
  private val viewModel: GenreMoreViewModel
) : Function1<Resource<*>, Unit> {
  override fun invoke(resource: Resource<*>) {
    viewModel.stateSubject.onNext(resource as Resource<domain.SearchFilter>)
  }
}
