/*
 * Handles a DialogMessageModel result for a BookRewardDialog. It toasts the message. On code 200
 * it stores the bound book's id, or dismisses the dialog when no book is bound. Any other code
 * logs a failed conversion of type "6".
 */
package operation.dialog.lib.view.actiondialog

import android.widget.Toast

import operation.dialog.lib.DialogUtils
import operation.dialog.lib.model.DialogMessageModel

internal class DialogType6DataSubscribeObserver(
    private val dialog: BookRewardDialog
) : (DialogMessageModel) -> Unit {

    override fun invoke(it: DialogMessageModel) {
        Toast.makeText(dialog.requireContext(), it.message, Toast.LENGTH_SHORT).show()

        if (it.code == 200) {
            val book = dialog.bookDetail
            if (book != null) {
                DialogUtils.saveBookId(book.bookId)
            } else {
                dialog.dismiss()
            }
        } else {
            // Tracking is skipped when actionDetail is null or its extraData has no "id" entry.
            dialog.actionDetail?.let {
                (it.extraData["id"] as String?)?.let { id ->
                    DialogUtils.trackEvent(
                        DialogUtils.buildConversionParams(
                            id = id,
                            type = "6",
                            result = false,
                            actionType = it.actionType
                        )
                    )
                }
            }
        }
    }
}
