package com.velnolor.app.ui.library

import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.internal.operators.completable.d_2
import io.reactivex.internal.operators.completable.h_2
import rx.AppSchedulers

class ClearUpdateMarkAction(
    private val fragment: LibraryFragment
) : () -> Unit {
    override fun invoke() {
        // The event is skipped when sensorsApi is null, and the update marks are still cleared.
        SensorsAnalytics.sensorsApi?.track("clear_update_mark")
        fragment.viewModel.run {
            // The clear task is set up with AppSchedulers.background before it is combined with
            // the completion callback.
            val clearTask = d_2(LibraryViewModelTask(this, 1), 1)
                .g(AppSchedulers.background)
            val onCleared = LibraryViewModelTask(this, 2)
            h_2(clearTask, io.reactivex.internal.functions.Functions.emptyConsumer(), onCleared).d().apply {
                // The result is added to the view model's disposables.
                disposables.add(this)
            }
        }
    }
}
