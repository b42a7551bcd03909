/*
 * Serves as the success handler for the catalog request made in ObserveBookDisposable, so every
 * chapter list that loads reaches the view model through this subject.
 */
package com.velnolor.app.ui.bookdetail.index

import app.model.CatalogChapter
import com.velnolor.app.ui.bookdetail.index.BookIndexViewModel as CatalogViewModel

/**
 * Passes the catalog straight to errorSubject.
 */
class ObserveCatalogDisposable(
    private val viewModel: CatalogViewModel
) : (List<CatalogChapter>) -> Unit {

  override fun invoke(catalog: List<CatalogChapter>) {
    viewModel.errorSubject.onNext(catalog)
  }
}
