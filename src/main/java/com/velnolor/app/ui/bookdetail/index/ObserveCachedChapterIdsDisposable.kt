/*
 * Forwards each set of cached chapter ids it receives, unchanged, to the view model's userSubject.
 */
package com.velnolor.app.ui.bookdetail.index

import com.velnolor.app.ui.bookdetail.index.BookIndexViewModel as CatalogViewModel

class ObserveCachedChapterIdsDisposable(
    private val viewModel: CatalogViewModel
) : (Set<String>) -> Unit {

  override fun invoke(cachedIds: Set<String>) {
    viewModel.userSubject.onNext(cachedIds)
  }
}
