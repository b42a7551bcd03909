/*
 * Maps a bind-account response to a success Resource holding its accounts; this mapper never
 * produces an error state.
 */
package com.velnolor.app.ui.settings.account

import resource.Resource
import app.model.BindAccount
import app.model.BindAccountResponse

internal object BindAccountResponseMapper : (BindAccountResponse) -> Resource<List<BindAccount>> {
  override fun invoke(it: BindAccountResponse): Resource<List<BindAccount>> = Resource.success(it.accounts)
}
