/*
 * Creates the ActionDialog's view model via bindViewModel only when extraData holds a non-empty
 * String prize_id. A missing or empty id does nothing.
 */
package operation.dialog.lib.view.actiondialog

import operation.dialog.lib.model.DialogDataModel

internal class DialogType1PrizeAction(
    private val data: DialogDataModel,
    private val dialog: ActionDialog
) : () -> Unit {
    override fun invoke() {
        if ((data.extraData["prize_id"] as String? ?: "").isNotEmpty()) dialog.bindViewModel()
    }
}
