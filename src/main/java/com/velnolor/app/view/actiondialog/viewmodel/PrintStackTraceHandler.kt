/*
 * Error callback that only prints the throwable's stack trace; nothing is rethrown or emitted.
 */
package com.velnolor.app.view.actiondialog.viewmodel

/**
 * [ActionTypeSixViewModel.requestBookshelf] 的错误回调：打印堆栈。
 */
internal object PrintStackTraceHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
