package com.velnolor.app.ui.library

import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable

class ClearUpdateMarkAction(
    private val fragment: LibraryFragment
) : () -> Unit {
    override fun invoke() {
        // The event is skipped when sensorsApi is null, and the update marks are still cleared.
        SensorsAnalytics.sensorsApi?.track("clear_update_mark")
        fragment.viewModel.run {
            // The clear task is set up with Schedulers.io() before it is combined with
            // the completion callback.
            val clearTask = io.reactivex.Completable.fromCallable(LibraryViewModelTask(this, 1))
                .subscribeOn(Schedulers.io())
            val onCleared = LibraryViewModelTask(this, 2)
            clearTask.doOnComplete(onCleared).subscribe().apply {
                // The result is added to the view model's disposables.
                disposables.add(this)
            }
        }
    }
}
