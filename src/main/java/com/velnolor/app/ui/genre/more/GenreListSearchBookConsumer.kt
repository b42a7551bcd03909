/*
 * Forwards each genre list result to the view model's account subject and records its next offset,
 * using 0 when data or offset is null.
 */
package com.velnolor.app.ui.genre.more

import app.model.BookPageSingle
import resource.Resource

internal class GenreListSearchBookConsumer(
  private val viewModel: GenreMoreViewModel
) : Function1<Resource<*>, Unit> {
  override fun invoke(resource: Resource<*>) {
    viewModel.accountSubject.onNext(resource as Resource<BookPageSingle>)
    val data = resource.data as BookPageSingle?
    viewModel.offset = data?.nextOffset ?: 0
  }
}
