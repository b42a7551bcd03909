/*
 * When AppInjection.hasCache() is true, opens the given URL from the infringement report dialog
 * with source "details". Otherwise it launches the login dialog and does not open the URL.
 */
package app.framework.common.ui.reader_group

import com.velnolor.app.ui.bookdetail.BookInfringementReportDialog
import com.velnolor.app.ui.login.LoginActivity
import app.deeplink.DeepLinkRouter
import group.deny.velnolor.injection.AppInjection

class ReportDialogLoginAction(private val dialog: BookInfringementReportDialog) : (String) -> Unit {
    override fun invoke(it: String) {
        if (AppInjection.hasCache()) {
            DeepLinkRouter().openUrlWithSource(dialog.requireContext(), it, "details")
        } else {
            LoginActivity.loginDialogConfig.launch(dialog.requireContext())
        }
    }
}
