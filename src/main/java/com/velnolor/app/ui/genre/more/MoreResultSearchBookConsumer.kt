package com.velnolor.app.ui.genre.more

import app.model.BookPageSingle
import resource.Resource

internal class MoreResultSearchBookConsumer(
  private val viewModel: GenreMoreViewModel
) : Function1<Resource<*>, Unit> {
  override fun invoke(resource: Resource<*>) {
    viewModel.resultSubject.onNext(resource as Resource<app.model.BookPageSingle>)
    // This shares viewModel.offset with the genre consumer; null data keeps the current offset.
    val data = resource.data as BookPageSingle?
    viewModel.offset = data?.nextOffset ?: viewModel.offset
  }
}
