/*
 * Forwards each BookSubscription it receives, unchanged, to the view model's chapterIdsSubject, so
 * subscribers there get the whole subscription object.
 */
package com.velnolor.app.ui.bookdetail.index

import app.model.BookSubscription
import com.velnolor.app.ui.bookdetail.index.BookIndexViewModel as CatalogViewModel

class RequestSubscriptionIdsDisposable(
    private val viewModel: CatalogViewModel
) : (BookSubscription) -> Unit {

  override fun invoke(chapterIds: BookSubscription) {
    viewModel.chapterIdsSubject.onNext(chapterIds)
  }
}
