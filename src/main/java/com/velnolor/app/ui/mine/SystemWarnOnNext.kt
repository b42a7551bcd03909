/*
 * Success callback that wraps each operation in a success Resource on actSubject, the same subject
 * SystemWarnOnError feeds.
 */
package com.velnolor.app.ui.mine

import resource.Resource
import com.elritix.domain.model.ActOperation

internal class SystemWarnOnNext(private val viewModel: AccountCenterViewModel) :
  (ActOperation) -> Unit {
  override fun invoke(it: ActOperation) {
    viewModel.actSubject.onNext(Resource.success(it))
  }
}
