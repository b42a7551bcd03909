/*
 * Callback that shows the dialog through DialogUtils.showDialog, passing the received
 * DialogDataBookModel as the fifth argument and 8 as the last, then throws whenever extraData has
 * a non-null "id".
 */
package operation.dialog.lib

import android.content.Context
import androidx.fragment.app.DialogFragment
import operation.dialog.lib.model.DialogDataBookModel
import operation.dialog.lib.model.DialogDataModel

internal class OperationManagerRequestBook1Subscribe1(
    private val context: Context,
    private val dialog: DialogFragment,
    private val data: DialogDataModel
) : (DialogDataBookModel) -> Unit {
    override fun invoke(it: DialogDataBookModel) {
        DialogUtils.showDialog(
            context,
            dialog,
            data,
            null, it, 8
        )
        // This check runs after showDialog, so the dialog call is made either way; a non-String
        // "id" fails the cast before the comparison.
        if ((data.extraData["id"] as String?) != null) {
            // The lateinit store property has not been set at this point.
            throw UninitializedPropertyAccessException("lateinit property store has not been initialized")
        }
    }
}
