package com.velnolor.app.ui.history

import group.deny.velnolor.injection.AppInjection
import app.model.BookHistory

class UserHistoryPublisher(private val viewModel: HistoryViewModel) : Function1<List<BookHistory>, Unit> {

  override fun invoke(baeList: List<BookHistory>) {
    // Only entries whose userId equals AppInjection.cacheSize are emitted; an empty
    // result is still pushed.
    viewModel.stateSubject.onNext(baeList.filter { it.userId == AppInjection.cacheSize })
  }
}
