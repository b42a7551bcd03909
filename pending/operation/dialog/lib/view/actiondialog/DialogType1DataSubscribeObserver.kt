/*
 * Handles a DialogMessageModel result for an ActionDialog. It toasts the message. On code 200 it
 * either stores the bound book's id or, with no book, slides the view up by its own height to
 * dismiss it. Any other code logs a failed conversion of type "1". startCountDown runs after every
 * branch.
 */
package operation.dialog.lib.view.actiondialog

import android.widget.Toast

import operation.dialog.lib.DialogUtils
import operation.dialog.lib.model.DialogMessageModel

internal class DialogType1DataSubscribeObserver(
    private val dialog: ActionDialog
) : (DialogMessageModel) -> Unit {

    override fun invoke(it: DialogMessageModel) {
        Toast.makeText(dialog.requireContext(), it.message, Toast.LENGTH_SHORT).show()

        if (it.code == 200) {
            val book = dialog.bookDetail
            if (book != null) {
                DialogUtils.saveBookId(book.bookId)
            } else {
                val dialogView = dialog.view
                dialogView?.let { dialog.animateDismiss(it, -it.height.toFloat()) }
            }
        } else {
            // Nothing is tracked unless actionDetail exists and its extraData holds an "id"; a
            // non-String id throws at the cast.
            dialog.actionDetail?.let {
                (it.extraData["id"] as String?)?.let { id ->
                    DialogUtils.trackEvent(
                        DialogUtils.buildConversionParams(
                            id = id,
                            type = "1",
                            result = false,
                            actionType = it.actionType
                        )
                    )
                }
            }
        }

        dialog.startCountDown()
    }
}
