package com.velnolor.app.ui.history

import group.deny.velnolor.injection.AppInjection
import app.model.BookAndExtension

class HistoryViewModelRequestHistorySubscribe1(private val viewModel: HistoryViewModel) : Function1<List<BookAndExtension>, Unit> {

  override fun invoke(baeList: List<BookAndExtension>) {
    // Only entries whose extension.userId equals AppInjection.cacheSize are emitted; an empty
    // result is still pushed.
    viewModel.stateSubject.onNext(baeList.filter { it.extension.userId == AppInjection.cacheSize })
  }
}
