package com.velnolor.app.ui.library

import io.reactivex.functions.Action
import java.util.concurrent.Callable

/**
 * The view model's task of the given kind ([LibraryTaskRunnable]) where a chain takes it as a
 * Callable or as an Action: kind 1 clears the shelf's update marks, kind 2 refreshes the list.
 */
class LibraryViewModelTask(viewModel: LibraryViewModel, kind: Int) : Callable<Unit>, Action {
    private val task = LibraryTaskRunnable(viewModel, kind)

    override fun call() = task.run()

    override fun run() = task.run()
}
