/*
 * Forwards each UserInfo it is called with, unchanged, to the view model's bookSubject.
 */
package com.velnolor.app.ui.bookdetail.index

import com.velnolor.app.ui.bookdetail.index.BookIndexViewModel as CatalogViewModel
import app.model.UserInfo

class ObserveUserDisposable(
    private val viewModel: CatalogViewModel
) : (UserInfo) -> Unit {

  override fun invoke(user: UserInfo) {
    viewModel.bookSubject.onNext(user)
  }
}
