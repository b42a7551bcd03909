/*
 * Success callback that wraps each share info in a success Resource on vipInfoSubject, the same
 * subject ShareInfoOnError feeds.
 */
package com.velnolor.app.ui.mine

import resource.Resource
import app.model.ShareInfo

internal class ShareInfoOnNext(private val viewModel: AccountCenterViewModel) :
  (ShareInfo) -> Unit {
  override fun invoke(shareInfo: ShareInfo) {
    viewModel.vipInfoSubject.onNext(Resource.success(shareInfo))
  }
}
