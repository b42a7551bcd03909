/*
 * Accepts a UserInfo and discards it, so a call has no effect on the view model.
 */
package com.velnolor.app.ui.bookdetail.index

import com.velnolor.app.ui.bookdetail.index.BookIndexViewModel as CatalogViewModel
import app.model.UserInfo

class ObserveUserGetClassDisposable(
    private val viewModel: CatalogViewModel
) : (UserInfo) -> Unit {

  override fun invoke(user: UserInfo) {
    // The user is ignored here.
  }
}
