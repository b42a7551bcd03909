/*
 * When called with a Book, it emits the book on loadingSubject and then requests that book's
 * catalog. Success goes to ObserveCatalogDisposable and failure to ObserveCatalogErrorDisposable,
 * and the subscription is kept in the view model's disposables.
 */
package com.velnolor.app.ui.bookdetail.index

import com.velnolor.app.ui.bookdetail.index.BookIndexViewModel as CatalogViewModel
import com.velnolor.app.ui.bookdetail.Function1Adapter
import io.reactivex.Single
import app.model.Book

class ObserveBookDisposable(
    private val viewModel: CatalogViewModel,
    private val refresh: Boolean
) : (Book) -> Unit {

  override fun invoke(book: Book) {
    viewModel.loadingSubject.onNext(book)
    // For example, cached version 3 against latest version 5 forces a refetch even when refresh is
    // false.
    val shouldFetchCatalog = book.cachedVersion != book.latestVersion
    val forceRefreshCatalog = shouldFetchCatalog || refresh
    val catalog = viewModel
        .repository
        .let { it as com.elritix.data.BookDataRepository }
        .getBookCatalog(viewModel.bookId, forceRefreshCatalog)
    val disposable = catalog.doOnSuccess(Function1Adapter(13, ObserveCatalogDisposable(viewModel))).doOnError(Function1Adapter(14, ObserveCatalogErrorDisposable(viewModel))).subscribe()
    viewModel.disposables.add(disposable)
  }
}
