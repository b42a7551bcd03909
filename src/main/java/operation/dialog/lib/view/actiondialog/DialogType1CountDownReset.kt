package operation.dialog.lib.view.actiondialog

import io.reactivex.disposables.Disposable

/**
 * Runs when a new countdown starts: the earlier one is dropped, so the dialog closes five seconds
 * after the latest resume.
 */
internal class DialogType1CountDownReset(
    private val dialog: DialogType1
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        dialog.countDownDisposables.clear()
    }
}
