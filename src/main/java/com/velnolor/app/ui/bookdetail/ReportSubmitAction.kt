/*
 * Opens a report link from the infringement dialog, or sends the user to log in instead.
 */
package com.velnolor.app.ui.bookdetail

import com.velnolor.app.ui.login.LoginActivity
import app.deeplink.DeepLinkRouter
import group.deny.velnolor.injection.AppInjection

class ReportSubmitAction(private val dialog: BookInfringementReportDialog) : (String) -> Unit {
    override fun invoke(url: String) {
        // When hasCache() is true, the URL opens with the "details" source. Otherwise the login
        // screen starts and the URL is not opened.
        if (AppInjection.hasCache()) {
            DeepLinkRouter().openUrlWithSource(dialog.requireContext(), url, "details")
        } else {
            LoginActivity.loginDialogConfig.start(dialog.requireContext())
        }
    }
}
