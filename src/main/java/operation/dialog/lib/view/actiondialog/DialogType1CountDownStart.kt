/*
 * A callback that takes a Disposable for an ActionDialog; its body only reads the system clock.
 */
package operation.dialog.lib.view.actiondialog

import io.reactivex.disposables.Disposable

internal class DialogType1CountDownStart(
    private val dialog: ActionDialog
) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        System.currentTimeMillis()
    }

}
