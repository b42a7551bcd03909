/*
 * Reacts to a failure: when toResolvedError maps the throwable to code -3, it emits true on the
 * view model's resultSubject, and ignores any other code.
 */
package com.velnolor.app.view.actiondialog.viewmodel

import app.util.ModelMappersKt

/**
 * [ActionTypeSixViewModel.addToLibrary] 的错误回调：
 * 当 `a.f` 对该异常返回 -3 时，向 [ActionTypeSixViewModel.resultSubject] 推送 true。
 */
internal class AddToLibraryErrorHandler(
    private val viewModel: ActionTypeSixViewModel
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        if (ModelMappersKt.toResolvedError(throwable).code == -3) {
            viewModel.resultSubject.onNext(true)
        }
    }
}
