package operation.dialog.lib.view.actiondialog

import io.reactivex.disposables.b_2

internal class DialogType1CountDownStart(
    private val dialog: ActionDialog
) : (b_2) -> Unit {

    override fun invoke(it: b_2) {
        System.currentTimeMillis()
    }

}
