/*
 * Success callback that wraps the fetched ShareInfo in a success Resource and emits it on
 * shareSubject.
 */
package com.velnolor.app.ui.reader.end

import app.model.ShareInfo
import resource.Resource

class ShareInfoOnNext(
    private val viewModel: EndViewModel
) : Function1<ShareInfo, Unit> {
    override fun invoke(it: ShareInfo) {
        viewModel.shareSubject.onNext(Resource.success(it))
    }
}
