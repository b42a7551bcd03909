package com.velnolor.app.ui.settings.account

import com.google.android.gms.measurement.internal.u_2
import common.Resource
import app.model.BindAccount
import app.model.BindAccountResponse

internal object BindAccountResponseMapper : (BindAccountResponse) -> Resource<List<BindAccount>> {
  /**
   * Only the response's accounts list is passed on to build the Resource.
   */
  override fun invoke(it: BindAccountResponse): Resource<List<BindAccount>> = u_2.l(it.accounts)
}
