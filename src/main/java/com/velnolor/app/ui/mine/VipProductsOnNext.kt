/*
 * Success callback that forwards each VIP detail unchanged into the view model's loadingSubject.
 */
package com.velnolor.app.ui.mine

import app.model.UserVipInfoDetail

internal class VipProductsOnNext(private val viewModel: AccountCenterViewModel) :
  (UserVipInfoDetail) -> Unit {
  override fun invoke(vipDetail: UserVipInfoDetail) {
    viewModel.loadingSubject.onNext(vipDetail)
  }

}
