/*
 * Callback that shows the dialog through DialogUtils.showDialog, passing the received
 * RetainPaymentModel as the fourth argument, null as the fifth and 16 as the last, then throws
 * whenever extraData has a non-null "id".
 */
package operation.dialog.lib

import android.content.Context
import androidx.fragment.app.DialogFragment
import operation.dialog.lib.model.DialogDataModel
import operation.dialog.lib.model.RetainPaymentModel

internal class OperationManagerRequestStayPopupSubscribe1(
    private val context: Context,
    private val dialog: DialogFragment,
    private val data: DialogDataModel,
    private val layoutType: String
) : (RetainPaymentModel) -> Unit {
    override fun invoke(it: RetainPaymentModel) {
        DialogUtils.showDialog(
            context,
            dialog,
            data,
            it, null, 16
        )
        // This check runs only after showDialog returns; a non-String "id" fails the cast before
        // the comparison.
        if ((data.extraData["id"] as String?) != null) {
            // The lateinit store property has not been set at this point.
            throw UninitializedPropertyAccessException("lateinit property store has not been initialized")
        }
    }
}
