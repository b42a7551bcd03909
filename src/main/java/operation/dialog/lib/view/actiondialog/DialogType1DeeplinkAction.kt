/*
 * Click action for an ActionDialog that opens the data's deeplink through AppHelper.openUrl. When
 * that returns false, it starts a navigation intent with a navigator/login path instead. In both
 * cases it then slides the dialog's view up by its own height to dismiss it.
 */
package operation.dialog.lib.view.actiondialog

import android.content.Intent
import android.net.Uri

import app.common.AppHelper
import app.common.openUrl

import operation.dialog.lib.model.DialogDataModel

internal class DialogType1DeeplinkAction(
    private val dialog: ActionDialog,
    private val data: DialogDataModel
) : () -> Unit {
    override fun invoke() {
        if (!AppHelper.openUrl(dialog.requireContext(), data.deeplink)) {
            // The deeplink could not be opened, navigate to the login screen instead.
            val context = dialog.requireContext()
            val uri = Uri.Builder().scheme("").authority("navigator").path("login").build()
            val intent = Intent("elritix.intent.action.NAVIGATION", uri)
            intent.addCategory("android.intent.category.DEFAULT")
            intent.setPackage("")
            context.startActivity(intent)
        }
        // Runs whether or not the deeplink opened, and is skipped when the fragment has no view.
        dialog.view?.let { dialog.animateDismiss(it, -it.height.toFloat()) }
    }
}
